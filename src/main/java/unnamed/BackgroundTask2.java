/*
 * Runnable that does one of several unrelated jobs chosen by a byte kind, and casts payload to the
 * type that kind expects, so a mismatched payload throws ClassCastException when run. Kinds 0 to 2
 * close streams. Kind 3 resets a study-plan screen to today and shows its completion status. Kind
 * 4 detaches a view and kind 5 opens ProActActivity. Kind 6 runs another BackgroundTask2, and
 * kinds 8 and 9 hand off to a worker or finish a messaging intent. Kind 7 fills the map held in a
 * DataHolder with user names, guardian codes, per-subject result analysis, lecture progress,
 * question attempts and study-plan tasks.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.gallatec.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.gallatec.qualera.ProActActivity;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.db.AppDB;
import com.qualera.db.LectureActivityTable;
import com.qualera.db.QuestionAttemptDao_Impl;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.ResultTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.LongStream;
import java.util.stream.Stream;

import org.joda.time.DateTime;

public final class BackgroundTask2 implements Runnable
{
    public final Object payload;
    public final byte kind;

    public BackgroundTask2(Object payload, byte kind)
    {
        this.kind = kind;
        this.payload = payload;
    }

    @Override public void run()
    {
        String pluralSuffix;

        switch(kind)
        {
            // Kinds 0 and 2 expect arrays and close each element in order. Kind 1 expects a single
            // stream.
            case 0: for (LongStream stream : (LongStream[]) payload) stream.close(); break;
            case 1: ((Stream) payload).close(); break;
            case 2: for (Stream stream : (Stream[]) payload) stream.close(); break;
            case 3:
                StudyPlanActivity activity = (StudyPlanActivity) payload;

                activity.createButton.setVisibility(View.GONE);
                // Selection and displayed month are both reset to today before the calendar is
                // redrawn, so the redraw and the day lookup that follows both start from the
                // current date.
                activity.selectedDate = activity.displayedMonth = DateUtil.toDate(DateTime.now());
                activity.refreshCalendar();
                activity.selectDay(activity.findDayView(activity.selectedDate));

                activity.completionBar.setCompletionLevel(activity.studyPlan.progress);
                // Progress is stored as a fraction and scaled before formatting. For example, 0.42
                // is passed as 42 to formatNumber, and then "%" is appended.
                activity.completionBar.setText(LatexMathParser.formatNumber(3, activity.studyPlan.progress * 100) + "%");
                activity.completionBar.setVisibility(View.VISIBLE);
                activity.completionTitleView.setVisibility(View.VISIBLE);

                StudyPlanTracker studyPlan = activity.studyPlan;
                // Overdue days take priority: "Ahead" shows only when overdueCount is zero or
                // less, and the on-track message only when both counts are zero or less. Note that
                // pendingCount holds completedAheadCount. For example, 1 overdue day gives "1 Day
                // Overdue", and 3 days ahead gives "3 Days Ahead".
                int overdueCount = studyPlan.overdueCount, pendingCount = studyPlan.completedAheadCount;

                if(overdueCount > 0)
                {
                    pluralSuffix = overdueCount > 1 ? "s" : "";
                    activity.completionTitleView.setText(overdueCount + " Day" + pluralSuffix + " Overdue");
                    activity.completionTitleView.setTextColor(activity.getColor(R.color.colorRed));
                }
                else if(pendingCount > 0)
                {
                    pluralSuffix = pendingCount > 1 ? "s" : "";
                    activity.completionTitleView.setText(pendingCount + " Day" + pluralSuffix + " Ahead");
                    activity.completionTitleView.setTextColor(activity.getColor(R.color.colorGreen));
                }
                else
                {
                    activity.completionTitleView.setText("You are on track");
                    activity.completionTitleView.setTextColor(activity.getColor(R.color.colorGreen));
                }

                // Every branch above sets the title colour, red or green, and the bar copies it so
                // the indicator and its text match the label.
                activity.completionBar.setIndicatorColor(activity.completionTitleView.getTextColors().getDefaultColor());
                activity.completionBar.setTextColor(activity.completionTitleView.getTextColors().getDefaultColor());
                break;
            case 4:
                View itemView = ((ViewWrapper) payload).view;
                ViewParent parent = itemView.getParent();

                // Only a ViewGroup parent can remove the child. A view with no parent, or with a
                // parent of another type, is left attached as it is.
                if(parent instanceof ViewGroup)
                    ((ViewGroup) parent).removeView(itemView);
                break;
            case 5:
                ClassroomSubjectActivity subjectActivity = (ClassroomSubjectActivity)
                        ((LectureTestViewerFragment) payload).activity;
                subjectActivity.startActivity(new Intent(subjectActivity, ProActActivity.class));
                break;
            // Delegates to the wrapped task synchronously, on whatever thread is running this one.
            case 6: ((BackgroundTask2) payload).run(); break;
            case 7:
                DataHolder holder = (DataHolder) payload;
                // The DataHolder slots are read by position: tertiary holds the subjects chosen
                // for lecture progress, secondary holds the mutable map being filled, and primary
                // holds the guardian codes.
                List<String> selectedSubjects = (List<String>) holder.tertiary;
                AppDB db = AppDB.getInstance();

                Map<String, Object> resultData = (HashMap<String, Object>) holder.secondary;
                // Both username keys get the same upper-cased user name.
                resultData.put("PracticeUsername", UserTable.getInstance().name.toUpperCase());
                resultData.put("ClassroomUsername", UserTable.getInstance().name.toUpperCase());
                resultData.put("GuardianCodes", (List<String>) holder.primary);

                List<ResultTable> resultData2 = ((ResultDao_Impl)
                        db.resultDao()).getAllResultSummaries();
                List<String> subjectNames = new ArrayList<>();

                // Gathers distinct subject names in first-seen order from each result's
                // comma-separated subjects field. For example, "Math,English" followed by
                // "English,Physics" gives [Math, English, Physics].
                for(ResultTable resultTable : resultData2)
                {
                    for(String subject : Arrays.asList(resultTable.subjects.split(",")))
                        if(!subjectNames.contains(subject))
                            subjectNames.add(subject);
                }

                // LinkedHashMaps keep the per-subject entries in the same order as subjectNames.
                Map<String, Object> topicData = new LinkedHashMap<>(),
                        subjectData = new LinkedHashMap<>();

                for(String subjectName : subjectNames)
                {
                    topicData.put(subjectName, ResultAnalysisHelper.buildTopicStats(subjectName, resultData2));
                    subjectData.put(subjectName, ResultAnalysisHelper.buildSubjectAnalysis(subjectName, resultData2));
                }

                resultData.put("PracticeSubjects", subjectNames);
                resultData.put("AggregateAnalysisData", ResultAnalysisHelper.buildScoreSummary(resultData2));
                resultData.put("SubjectAnalysisData", ResultAnalysisHelper.buildSubjectStats(resultData2, "Score", true));
                resultData.put("TopicAnalysisData", topicData);
                resultData.put("QuestionAnalysisData", subjectData);
                resultData.put("UpdateDate", DateUtil.currentDate());

                // Each result's data field is blanked only after all the analysis above has read
                // it, so the stored ResultTable list carries the other fields without that
                // content. This changes the loaded objects themselves.
                for(ResultTable resultTable : resultData2) resultTable.data = "";
                resultData.put("ResultTable", resultData2);

                if(AppSettings.lectureFlag)
                {
                    AnalysisData selectedAnalysis = CourseDataLoader.getCourse().analysis;
                    List materialItems = new ArrayList<>();

                    // With subjects chosen, only course subjects whose names match one ignoring
                    // case contribute items, and the break stops scanning after the first match
                    // for each chosen name. With none chosen, the items of every course subject
                    // are taken.
                    if(selectedSubjects.size() > 0)
                    {
                        for(String subjectName : selectedSubjects)
                        {
                            for(ItemCollection subjectGroup : selectedAnalysis.subjects)
                                if(subjectGroup.name.equalsIgnoreCase(subjectName))
                                {
                                    materialItems.addAll(selectedAnalysis.findSubject(subjectName).items);
                                    break;
                                }
                        }
                    }
                    else
                    {
                        for(ItemCollection subjectGroup : selectedAnalysis.subjects) materialItems.addAll(subjectGroup.items);
                    }
                    // The lecture key is written only when items were collected, so otherwise it
                    // is absent rather than mapped to an empty result.
                    if(materialItems.size() > 0) resultData.put("LectureMaterialActivityData", LectureActivityTable.buildProgress(materialItems));
                }

                resultData.put("QuestionAttemptTable", ((QuestionAttemptDao_Impl)
                        db.questionAttemptDao()).getAllQuestionAttempts());

                // The plan section is added only when a current tracker exists. Its progress is
                // refreshed against the course analysis before the plans are turned into maps.
                StudyPlanTracker planTracker = ActionModeListener.current();
                if(planTracker != null)
                {
                    planTracker.updateProgress(CourseDataLoader.getCourse().analysis);
                    List<Map<String, Object>> planMaps = new ArrayList<>();

                    for(DailyTaskPlan dailyTask : (List<DailyTaskPlan>) planTracker.plans)
                    {
                        Map<String, Object> planMap = new LinkedHashMap<>();
                        planMap.put("date", dailyTask.taskDate);
                        List<Map<String, String>> taskMaps = new ArrayList<>();

                        for(ActivityItem item : dailyTask.tasks)
                        {
                            Map<String, String> taskMap = new LinkedHashMap<>();

                            taskMap.put("subject", item.subject);
                            taskMap.put("topic", item.topic);
                            taskMap.put("title", item.title);
                            taskMaps.add(taskMap);
                        }

                        planMap.put("tasks", taskMaps);
                        // The estimated total is multiplied by 60 before it is stored; for
                        // example, 2 becomes 120.
                        planMap.put("time", dailyTask.totalEstimatedTime() * 60);
                        // "Completed" outranks "Overdue", which outranks "Pending".
                        planMap.put("status", dailyTask.allCompleted() ? "Completed" :
                                (dailyTask.isOverdue() ? "Overdue" : "Pending"));
                        planMaps.add(planMap);
                    }

                    resultData.put("StudyPlan", planMaps);
                }
                break;
            case 8: ((Worker) payload).doWork(); break;
            case 9:
                MessageProcessor processor = (MessageProcessor) payload;
                // Logs the timed-out intent action, then completes the processor's completer with
                // a null result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + processor.intent.getAction() + " finishing.");
                processor.completer.setResult(null);
                break;
            default:
                break;
        }
    }
}
