/*
 * Keeps per-lecture activity records keyed by LectureItem and saves them through
 * LectureActivityTable.saveAsync. Reading state is written as a JSON map holding only its set
 * fields and is read back as a ReadingProgress. Subject positions go to the preference store as
 * JSON under lecture_state_data. Two time marks, one for total time and one for active time, add
 * the time since the last mark to an item's record. rebuildIndex groups the current section's
 * tag-filtered items by chapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.qualera.db.LectureActivityTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LectureActivityTracker {
    /**
     * Maps each LectureItem to its LectureActivityTable. Most methods dereference the lookup, so
     * the item's entry must exist; only loadState tolerates a missing record.
     */
    public Map activityTables;
    public CourseSession session;

    public HashMap lecturesByChapter;
    public ArrayList chapterKeys;
    public ArrayList visibleItems;
    /**
     * Zero means unset, so the next update only records the time.
     */
    public int timeSpentMark;
    public int activeTimeMark;
    public boolean dirty;
    // Active time is counted only while this is set.
    public boolean trackingEnabled;
    public ItemCollection currentSection;
    public String stateKeyPrefix;
    public String filterTag;

    /**
     * A null item means the current section's current item. The method returns null when that item
     * has no record.
     */
    public final ReadingProgress loadState(LectureItem lc) {
        LectureActivityTable activity;
        activity = (LectureActivityTable) activityTables.get(
                lc != null ? lc : currentSection.getCurrentItem());
        return activity != null ? new ReadingProgress(activity.stateData) : null;
    }



    /**
     * Hashes prefix + current item's cache key + suffix with CacheCrypto and keeps the first 20
     * (0x14) characters.
     */
    public final String hashKey(String suffix) {
        StringBuilder data = new StringBuilder();
        LectureItem item = currentSection.getCurrentItem();
        data.append(stateKeyPrefix);
        return CacheCrypto.hash(data.append(item.getCacheKey())
                        .append(suffix)
                        .toString())
                .substring(0, 0x14);
    }


    public final boolean updateCompletion(int level) {
        LectureItem currentItem = currentSection.getCurrentItem();
        // Caps the level at 100 and only ever raises it. With 80 stored, a request of 120 becomes
        // 100 and is kept, and a request of 70 returns false.
        level = Math.min(100, level);
        LectureActivityTable activity = (LectureActivityTable) activityTables.get(currentItem);
        if (activity.completionLevel >= level) return false;
        else {
            activity.completionLevel = level;
            return true;
        }
    }

    public final void saveAllStates() {
        Map activitiesMap = activityTables;
        CourseSession session = this.session;
        ItemCollection currentSubject = session.analysis.getCurrentSubject();
        // Saves only the current subject's current item. When there is no current subject, null is
        // looked up instead.
        LectureActivityTable activity = (LectureActivityTable) activitiesMap.get(
                currentSubject == null ? null : currentSubject.getCurrentItem());
        ArrayList activities = new ArrayList();
        activities.add(activity);
        LectureActivityTable.saveAsync(activities, null);
        AnalysisData analysis = session.analysis;
        Map stateMap = new LinkedHashMap();
        Object subjectsList = analysis.subjects;
        // Each subject name maps to its normalized index as a string, in subject order, and a
        // repeated name overwrites the earlier value. The current subject's index goes in last.
        for (Object obj : (ArrayList) subjectsList) {
            ItemCollection subject = (ItemCollection) obj;
            stateMap.put(subject.name, Integer.toString(subject.normalizeIndex()));
        }
        stateMap.put("__current_subject__", Integer.toString(analysis.getCurrentIndex()));

        String stateJson = new Gson().toJson(stateMap);
        PreferenceStore prefs = PreferenceStore.getInstance();
        prefs.putString("lecture_state_data", stateJson);
    }

    public final void storeState(ReadingProgress state, LectureItem subject) {
        if (subject == null) {
            subject = currentSection.getCurrentItem();
        }
        LectureActivityTable activity = (LectureActivityTable) activityTables.get(subject);
        HashMap stateData = new HashMap();

        // Fields that are zero, empty or false are left out of the map.
        if (state.pageNumber > 0) {
            stateData.put("page_number", state.pageNumber);
        }
        if (state.videoTime > 0.0) {
            stateData.put("video_time", state.videoTime);
        }
        if (state.pageViewCount > 0) {
            stateData.put("page_view_count", state.pageViewCount);
        }
        if (state.watchTime > 0) {
            stateData.put("watch_time", state.watchTime);
        }
        if (!state.note.isEmpty()) {
            stateData.put("note", state.note);
        }
        if (state.fileSaved) {
            stateData.put("file_saved", state.fileSaved);
        }

        // When no field is set, the record stores an empty string rather than "{}".
        String stateJson = stateData.size() == 0 ? "" : new Gson().toJson(stateData);
        activity.stateData = stateJson;
        // Both time counters are brought up to date before saving, so the saved record includes
        // time up to now.
        updateTimeSpent(subject);
        updateActiveTime(subject);
        activity = (LectureActivityTable) activityTables.get(subject);

        ArrayList wrapper = new ArrayList();
        wrapper.add(activity);
        LectureActivityTable.saveAsync(wrapper, null);
    }

    /**
     * Chapters keep first-seen order in chapterKeys. Each chapter's list keeps the order of the
     * filtered visibleItems.
     */
    public final void rebuildIndex() {
        HashMap chapMap = lecturesByChapter;
        chapMap.clear();
        ArrayList chapList = chapterKeys;
        chapList.clear();
        visibleItems = currentSection.filterByTag(filterTag);

        for (Object obj : visibleItems) {
            LectureItem lecture = (LectureItem) obj;
            String chapId = lecture.section;
            // A null section is kept as a chapter key like any other value, so items without a
            // section are grouped together.
            if (!chapList.contains(chapId)) {
                chapList.add(chapId);
                chapMap.put(chapId, new ArrayList());
            }

            List chapLectures = (List) chapMap.get(chapId);
            chapLectures.add(lecture);
        }
    }

    // Clears the time marks, so the time away from the materials is not counted.
    public final void reset() {
        timeSpentMark = 0;
        activeTimeMark = 0;
    }

    // Adds the time since the last mark to the item being left.
    public final void finishItem(LectureItem item) {
        updateTimeSpent(item);
    }

    public final void trackItem(LectureItem item) {
        // Adds the elapsed active time to the item or only sets the mark, following the rules in
        // updateActiveTime.
        updateActiveTime(item);
    }

    public final void updateActiveTime(LectureItem subject) {
        // The first call, a null subject, or tracking being off only sets the mark. Later calls add
        // the time since the last mark, then move the mark: a mark of 1000 and a time of 1060 add
        // 60. Both values are truncated to int.
        if (activeTimeMark == 0 || subject == null || !trackingEnabled) {
            activeTimeMark = (int)AssetReader2.currentTime();
        } else {
            LectureActivityTable activity = (LectureActivityTable) activityTables.get(subject);
            long now = (int)AssetReader2.currentTime();
            int delta = (int)(now - activeTimeMark);
            activity.activeTimeSpent += delta;
            activeTimeMark = (int)now;
        }
    }

    public final void updateTimeSpent(LectureItem subject) {
        // Works like updateActiveTime, but it counts time whether or not tracking is enabled.
        if (timeSpentMark == 0 || subject == null) {
            timeSpentMark = (int)AssetReader2.currentTime();
        } else {
            LectureActivityTable activity = (LectureActivityTable) activityTables.get(subject);
            long now = (int)AssetReader2.currentTime();
            int delta = (int)(now - timeSpentMark);
            activity.timeSpent += delta;
            timeSpentMark = (int)now;
        }
    }
}
