/*
 * Builds and saves a study timetable when the dialog's button is clicked. onClick gets the range
 * from the two views' tags and the checked weekdays from the parallel checkbox and name lists. It
 * resolves the chosen subjects through the data source and keeps each day in the range that falls
 * on a checked weekday and is not excluded. Topic minutes are spread over those days in shuffled
 * subject rounds, and each day's quota is recomputed from what is left. The result is saved as
 * JSON in preferences and passed to the callback; a failed check shows a message dialog instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallatec.qualera.StudyPlanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

public final class GenerateTimetableListener implements DialogInterface.OnClickListener {
    /**
     * Supplies analysisData, which resolves each subject code in subjectList to a subject.
     */
    public final ActionModeListener dataSource;
    public final TextView endDayView;
    /**
     * Parallel to dayNames: the checkbox at index i selects dayNames[i], so dayNames needs at
     * least as many entries.
     */
    public final ArrayList dayCheckBoxes;
    public final String[] dayNames;
    public final List subjectList;
    /**
     * Long values of days to skip; each is rounded down to a multiple of 86400 before it is
     * compared.
     */
    public final ArrayList timestamps;
    public final StudyPlanActivity activity;
    /**
     * Receives the finished timetable, and only when generation succeeds.
     */
    public final ResultDispatcher callback;
    public final TextView startDayView;

    public GenerateTimetableListener(ActionModeListener dataSource, TextView startDayView, TextView endDayView,
            ArrayList dayCheckBoxes, String[] dayNames, List subjectList, ArrayList timestamps, StudyPlanActivity activity, ResultDispatcher callback) {
        this.dataSource = dataSource;
        this.startDayView = startDayView;
        this.endDayView = endDayView;
        this.dayCheckBoxes = dayCheckBoxes;
        this.dayNames = dayNames;
        this.subjectList = subjectList;
        this.timestamps = timestamps;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The views' tags hold the chosen day values, and either one may be the later day.
        int startDay = CursorUtil.toInt(this.startDayView.getTag());
        int endDay = CursorUtil.toInt(this.endDayView.getTag());
        final ArrayList<String> selectedDays = new ArrayList<String>();
        for (int i = 0; i < this.dayCheckBoxes.size(); ++i) {
            if (((CheckBox) this.dayCheckBoxes.get(i)).isChecked()) {
                selectedDays.add(this.dayNames[i]);
            }
        }
        final ArrayList subjects = new ArrayList();
        for (final String subjectCode : (List<String>) this.subjectList) {
            subjects.add(((AnalysisData) this.dataSource.analysisData).getSubject(subjectCode));
        }
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        final ArrayList<Long> excludedDays = new ArrayList<Long>();
        int lastDay = 0;
        int firstDay = 0;
        // Together the two checks put the smaller value in firstDay and the larger in lastDay;
        // when the values are equal, both end up with the same day.
        if (startDay > endDay) {
            lastDay = startDay;
        }
        else {
            firstDay = startDay;
        }
        if (startDay <= endDay) {
            lastDay = endDay;
        }
        else {
            firstDay = endDay;
        }
        final int firstSeconds = (int)AssetReader.dayToSeconds(firstDay);
        final int lastSeconds = (int)AssetReader.dayToSeconds(lastDay);
        for (final Object timestamp : this.timestamps) {
            // Integer division drops the time of day, e.g. 90000 becomes 86400, so each excluded
            // entry marks the start of its UTC day in seconds.
            excludedDays.add((Long)timestamp / 86400L * 86400L);
        }
        final DateTime firstDate = new DateTime(1970, 1, 1, 0, 0, 0, DateTimeZone.UTC).plusSeconds(firstSeconds);
        // Both dates count from the Unix epoch in UTC, and the count includes both ends, e.g. a
        // first and last day seven days apart give 8.
        final int dayCount = Days.daysBetween(firstDate, new DateTime(1970, 1, 1, 0, 0, 0, DateTimeZone.UTC).plusSeconds(lastSeconds)).getDays() + 1;
        final ArrayList<SubjectQueue> queues = new ArrayList<SubjectQueue>();
        int remainingMinutes = 0;
        // Each subject becomes a queue of its topics, and the sizes of all topics add up to the
        // total minutes to schedule.
        for (final Object subject : subjects) {
            final SubjectQueue queue = new SubjectQueue((ItemCollection) subject);
            queues.add(queue);
            int subjectMinutes = 0;
            for (final Object topic : queue.topics) {
                subjectMinutes += ((Topic) topic).size;
            }
            remainingMinutes += subjectMinutes;
        }
        String message;
        // A range shorter than three calendar days is refused before any weekday filtering.
        if (dayCount >= 3) {
            if (selectedDays.isEmpty()) {
                message = "You did not select any day in a week.";
            }
            else {
                final ArrayList<DailyTaskPlan> studyDays = new ArrayList<DailyTaskPlan>();
                for (int i = 0; i < dayCount; ++i) {
                    final DateTime date = firstDate.plusDays(i);
                    final long dayStamp = AssetReader.toDayStamp(date);
                    // Joda's weekday text in the default locale is upper-cased and must equal a
                    // selected dayNames entry; days whose stamp is in excludedDays are dropped.
                    if (selectedDays.contains(date.dayOfWeek().getAsText().toUpperCase()) && !excludedDays.contains(dayStamp)) {
                        final DailyTaskPlan plan = new DailyTaskPlan();
                        plan.taskDate = dayStamp;
                        studyDays.add(plan);
                    }
                }
                final int studyDayCount = studyDays.size();
                // At least three usable days must remain after filtering, even when the calendar
                // range is longer.
                if (studyDayCount < 3) {
                    message = "You cannot generate time table that span less than 3 days";
                }
                else {
                    // The daily quota rounds up, e.g. 1000 minutes over 7 study days gives
                    // ceil(142.86) = 143.
                    int dailyMinutes = (int)Math.ceil((float) remainingMinutes / studyDayCount);
                    // 960 minutes is 16 hours, the same limit the message shows as 57600 seconds.
                    if (dailyMinutes > 960) {
                        message = StringUtil.buildMessage(new StringBuilder("The selected duration is too short, as it would require studying for ").append(AssetReader.formatDuration(dailyMinutes * 60, "hour", "minute", "second", true)).append(" a day. To maintain a healthy study routine, studying more than "), AssetReader.formatDuration(57600, "hour", "minute", "second", true), " per day is not allowed.");
                    }
                    else {
                        final int perSubjectMinutes = dailyMinutes / Math.max(1, queues.size());
                        final ArrayList<DailyTaskPlan> plannedDays = new ArrayList<DailyTaskPlan>();
                        Integer[] order = null;
                        int orderIndex = 0;
                        // Days are filled in order, and the quota, the turn cap and the minimum
                        // leftover are all recomputed each day from the minutes not yet planned.
                        for (int j = 0; j < studyDayCount; ++j) {
                            final DailyTaskPlan dailyTaskPlan = studyDays.get(j);
                            final boolean isLastDay = j == studyDayCount - 1;
                            // Caps one subject's turn, e.g. 143 / 3 subjects = 47; the topic loop
                            // then raises it to at least 60.
                            final int max = Math.max(2, dailyMinutes / Math.max(1, queues.size()));
                            queues.size();
                            final ArrayList<ActivityItem> dayTasks = new ArrayList<ActivityItem>();
                            // The smallest leftover worth another turn is a tenth of the quota and
                            // at most 15, e.g. 14 for a 143-minute day.
                            final int min = Math.min(15, (int) (dailyMinutes * 0.1));
                            int minutesLeft = dailyMinutes;
                            do {
                                SubjectQueue subjectQueue;
                                if (!queues.isEmpty()) {
                                    // A new round starts on the first pick or after the last
                                    // subject in the current order. Empty queues are dropped only
                                    // here, so the order indices stay valid for the whole round.
                                    if (order == null || orderIndex == queues.size() - 1) {
                                        queues.removeIf(o -> o.topics.isEmpty());
                                        if (queues.isEmpty()) {
                                            subjectQueue = null;
                                        }
                                        else {
                                            final int queueCount = queues.size();
                                            order = new Integer[queueCount];
                                            for (int k = 0; k < queueCount; ++k) {
                                                order[k] = k;
                                            }
                                            // The Random is created on first use and kept in
                                            // CacheCrypto.random for later rounds.
                                            Random random = CacheCrypto.random;
                                            if (random == null) {
                                                random = new Random();
                                                CacheCrypto.random = random;
                                            }
                                            // subjects are visited in a freshly shuffled order each round
                                            for (int k = 0; k < queueCount; ++k) {
                                                // Fisher-Yates step: position k swaps with a random
                                                // index from k to the end.
                                                final int other = random.nextInt(queueCount - k) + k;
                                                if (k != other) {
                                                    final Integer swap = order[k];
                                                    order[k] = order[other];
                                                    order[other] = swap;
                                                }
                                            }
                                            orderIndex = 0;
                                            subjectQueue = queues.get(order[orderIndex]);
                                        }
                                    }
                                    else {
                                        ++orderIndex;
                                        subjectQueue = queues.get(order[orderIndex]);
                                    }
                                }
                                else {
                                    subjectQueue = null;
                                }
                                // No subject with topics is left, so the day ends early.
                                if (subjectQueue == null) {
                                    break;
                                }
                                final ArrayList topics = subjectQueue.topics;
                                final ArrayList<ActivityItem> addedTasks = new ArrayList<ActivityItem>();
                                // A zero quota adds no tasks, and the loop condition then ends the
                                // day.
                                if (minutesLeft != 0) {
                                    final ArrayList<Topic> finishedTopics = new ArrayList<Topic>();
                                    final int maxBlock = Math.max(60, max);
                                    int usedMinutes = 0;
                                    int availableMinutes = minutesLeft;
                                    // Topics are taken front to back, so a partly done topic is
                                    // continued before the next one starts.
                                    for (final Object item : topics) {
                                        final Topic topic = (Topic) item;
                                        // The block is the turn cap (at least 60), limited by the
                                        // free time and never under 2 minutes, e.g. min(60, 143) =
                                        // 60.
                                        int block = Math.max(2, Math.min(Math.max(60, max), availableMinutes));
                                        // The topic's remaining minutes, e.g. size 100 at progress
                                        // 0.4 gives 60.
                                        final int estimatedTime = (int)((1.0f - topic.progress) * topic.size);
                                        final int excess = estimatedTime - block;
                                        final ActivityItem activityItem = new ActivityItem();
                                        activityItem.subject = "";
                                        activityItem.materialCode = "";
                                        activityItem.topic = "";
                                        activityItem.startPoint = 0.0f;
                                        activityItem.endPoint = 1.0f;
                                        activityItem.estimatedTime = 0;
                                        activityItem.title = "";
                                        activityItem.completed = false;
                                        final LectureItem lectureItem = topic.lectureItem;
                                        activityItem.materialCode = lectureItem.getCacheKey();
                                        activityItem.startPoint = topic.progress;
                                        activityItem.subject = lectureItem.state.name;
                                        activityItem.topic = lectureItem.getBreadcrumb();
                                        final int abs = Math.abs(excess);
                                        // A topic is split only when its remainder exceeds the
                                        // block by more than 2 minutes and by at least 30 or by
                                        // the free time; tests are never split. E.g. size 100,
                                        // progress 0, block 60: the excess of 40 splits it,
                                        // progress becomes (100 - 40) / 100 = 0.6, and the task
                                        // lasts 60 minutes.
                                        if (abs > 2 && estimatedTime >= block && (abs >= availableMinutes || abs >= 30) && !lectureItem.isTest()) {
                                            final float size = topic.size;
                                            activityItem.endPoint = topic.progress = (size - excess * 1.0f) / size;
                                            activityItem.estimatedTime = block;
                                        }
                                        else {
                                            // Otherwise the whole remainder is scheduled, even
                                            // past the block, e.g. 80 minutes against a 60-minute
                                            // block with 143 free, since the excess of 20 is under
                                            // 30.
                                            activityItem.endPoint = 1.0f;
                                            activityItem.estimatedTime = estimatedTime;
                                            topic.progress = 1.0f;
                                            block = estimatedTime;
                                        }
                                        usedMinutes += block;
                                        addedTasks.add(activityItem);
                                        if (topic.progress == 1.0f) {
                                            finishedTopics.add(topic);
                                        }
                                        // A turn ends at the cap, at the day's remaining quota,
                                        // or, except on the last day, when less than the minimum
                                        // leftover would remain.
                                        if (usedMinutes >= maxBlock) {
                                            break;
                                        }
                                        if (usedMinutes >= minutesLeft) {
                                            break;
                                        }
                                        if (!isLastDay && minutesLeft - usedMinutes < min) {
                                            break;
                                        }
                                        availableMinutes -= activityItem.estimatedTime;
                                    }
                                    // Finished topics are removed only after the loop, because
                                    // removing them from the list being iterated would break the
                                    // iteration.
                                    for (final Topic topic : finishedTopics) {
                                        topics.remove(topic);
                                    }
                                }
                                dayTasks.addAll(addedTasks);
                                int addedMinutes = 0;
                                for (final ActivityItem task : addedTasks) {
                                    addedMinutes += task.estimatedTime;
                                }
                                minutesLeft -= addedMinutes;
                            } while (minutesLeft > 0 && (isLastDay || minutesLeft >= min));
                            dailyTaskPlan.tasks.addAll(dayTasks);
                            // Days that received no tasks are left out of the saved plan.
                            if (!dailyTaskPlan.tasks.isEmpty()) {
                                plannedDays.add(dailyTaskPlan);
                            }
                            int plannedMinutes = 0;
                            for (final ActivityItem task : dayTasks) {
                                plannedMinutes += task.estimatedTime;
                            }
                            // What is left is spread over the remaining days, e.g. 1000 minutes
                            // with 150 planned on day one gives ceil(850 / 6) = 142 for day two.
                            remainingMinutes -= plannedMinutes;
                            final int daysLeft = studyDayCount - j - 1;
                            if (daysLeft > 0) {
                                dailyMinutes = (int)Math.ceil((float) remainingMinutes / daysLeft);
                            }
                        }
                        final StudyPlanTracker timetable = new StudyPlanTracker();
                        final ArrayList days = timetable.plans;
                        days.addAll(plannedDays);
                        final PreferenceStore instance = PreferenceStore.getInstance();
                        // Each day becomes plain maps with snake_case keys, so Gson writes a fixed
                        // JSON layout.
                        final ArrayList<HashMap> serializedDays = new ArrayList<HashMap>();
                        for (final Object day : days) {
                            final DailyTaskPlan plan = (DailyTaskPlan) day;
                            final HashMap dayMap = new HashMap();
                            final ArrayList<HashMap> taskMaps = new ArrayList<HashMap>();
                            for (final Object item : plan.tasks) {
                                final ActivityItem task = (ActivityItem) item;
                                final HashMap taskMap = new HashMap();
                                taskMap.put("subject", task.subject);
                                taskMap.put("material_code", task.materialCode);
                                taskMap.put("topic", task.topic);
                                taskMap.put("start_point", task.startPoint);
                                taskMap.put("end_point", task.endPoint);
                                taskMap.put("estimated_time", task.estimatedTime);
                                taskMap.put("completed", task.completed);
                                taskMap.put("title", task.title);
                                taskMaps.add(taskMap);
                            }
                            dayMap.put("tasks", taskMaps);
                            dayMap.put("task_date", plan.taskDate);
                            serializedDays.add(dayMap);
                        }
                        final String json = new Gson().toJson(serializedDays);
                        final SharedPreferences.Editor editor = (SharedPreferences.Editor)instance.editor;
                        // The JSON replaces any earlier timetable under this key, and commit
                        // writes it synchronously before the callback runs.
                        editor.putString("__usertimetable__", json);
                        editor.commit();
                        this.callback.accept(timetable);
                        return;
                    }
                }
            }
        }
        else {
            message = "You cannot generate time table that span less than 3 days";
        }
        // Reached only after a failed check, because a successful run returns earlier.
        UiUtils.showMessage(this.activity, message, "Create Study Plan");
    }
}
