/*
 * Holds one activity row per material, keyed by materialCode, with Gson names on its fields, plus
 * two static helpers over the database. saveAsync writes a batch of rows off the calling thread.
 * buildProgress runs synchronously: it reads activity rows and test rows for a list of lecture
 * items with one batched query per table, joins them in memory by material code, and returns one
 * LectureProgress per item in input order. Both helpers reach the DAOs through AppDB.getInstance()
 * and cast them to their _Impl classes.
 */
package com.qualera.db;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.BackgroundJob;
import unnamed.TypedHolder;
import unnamed.LectureItem;
import unnamed.LectureProgress;
import unnamed.ReadingProgress;
import unnamed.TextUtils2;

public class LectureActivityTable
{
    public long id;

    @SerializedName("material_code")
    public String materialCode;

    public String subject;

    @SerializedName("material_type")
    public String materialType;

    @SerializedName("time_spent")
    public int timeSpent = 0;

    @SerializedName("active_time_spent")
    public int activeTimeSpent = 0;

    @SerializedName("attempt_count")
    public int attemptCount = 0;

    @SerializedName("view_count")
    public int viewCount = 0;

    /**
     * buildProgress parses this with ReadingProgress only when it is not blank, so the empty
     * default means no page or watch data.
     */
    @SerializedName("state_data")
    public String stateData = "";

    @SerializedName("completion_level")
    public int completionLevel = 0;

    @SerializedName("update_date")
    public long updateDate = 0;

    @SerializedName("entry_date")
    public long entryDate = 0;

    /**
     * Writes every row through updateAll on a background job. If the write throws, the error is
     * printed; runnable still runs, as its callers show the rows held in memory. runnable may be
     * null.
     */
    public static void saveAsync(List<LectureActivityTable> tables, Runnable runnable)
    {
        // onPostExecute reads nothing from doInBackground, so runnable relies only on the job
        // calling doInBackground first to run after the write has finished or failed.
        new TypedHolder(new BackgroundJob()
        {
            @Override
            public void onPreExecute() {}

            @Override
            public void onPostExecute()
            {
                if (runnable != null)
                {
                    runnable.run();
                }
            }

            @Override
            public void doInBackground()
            {
                AppDB db = AppDB.getInstance();

                try
                {
                    ((LectureActivityDao_Impl) db.lectureActivityDao()).updateAll(tables);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, (byte) 6).runInBackground();
    }

    /**
     * Both queries run on the calling thread, and the result has the same length as lecture_items.
     * An item with no stored rows keeps the zero and empty defaults. For example, an item with an
     * activity row but no test row takes viewCount, timeSpent and completionLevel from that row,
     * while attemptCount, the scores and latestTestDate stay 0.
     */
    public static ArrayList<LectureProgress> buildProgress(List<LectureItem> lecture_items)
    {
        // Cache keys serve as material codes for both lookups, so each table needs only one IN
        // query instead of one query per item.
        List<String> codes = lecture_items.stream()
                .map(LectureItem::getCacheKey)
                .collect(Collectors.toList());

        ArrayList<LectureProgress> progress = new ArrayList<>();
        AppDB db = AppDB.getInstance();

        List<LectureActivityTable> lecture_activities = ((LectureActivityDao_Impl) db.lectureActivityDao()).getByMaterialCodes(codes);
        List<LectureTestTable> lecture_tests = ((LectureTestDao_Impl) db.lectureTestDao()).getByMaterialCodes(codes);

        // If several rows share a material code, put keeps whichever comes last in the query
        // result.
        HashMap<String, LectureActivityTable> lecture_activity_map = new HashMap<>();
        lecture_activities.forEach(a -> lecture_activity_map.put(a.materialCode, a));

        HashMap<String, LectureTestTable> lecture_test_map = new HashMap<>();
        lecture_tests.forEach(a -> lecture_test_map.put(a.materialCode, a));

        for (LectureItem item : lecture_items)
        {
            LectureProgress pr = new LectureProgress();

            // Start every entry from an empty progress state
            pr.breadcrumb = "";
            pr.materialCode = "";
            pr.fileType = "";
            pr.timeSpent = 0;
            pr.viewCount = 0;
            pr.completionLevel = 0;
            pr.pageViewCount = 0;
            pr.watchTime = 0;
            pr.firstScore = 0;
            pr.firstTimeSpent = 0;
            pr.bestScore = 0;
            pr.attemptCount = 0;
            pr.latestTestDate = 0;

            // This overwrites the empty code set above and becomes the key for both map lookups
            // below.
            pr.materialCode = item.getCacheKey();

            // Items that are not files keep fileType as the empty string.
            if (item.isFileType())
            {
                pr.fileType = item.file.FileType;
            }

            pr.breadcrumb = item.getBreadcrumb();

            if (lecture_activity_map.containsKey(pr.materialCode))
            {
                LectureActivityTable activity = lecture_activity_map.get(pr.materialCode);
                pr.viewCount = activity.viewCount;
                pr.timeSpent = activity.timeSpent;
                pr.completionLevel = activity.completionLevel;

                // Blank stateData is not parsed and leaves pageViewCount and watchTime at 0.
                if (!TextUtils2.isBlank(activity.stateData))
                {
                    ReadingProgress reading_progress = new ReadingProgress(activity.stateData);
                    pr.pageViewCount = reading_progress.pageViewCount;
                    pr.watchTime = reading_progress.watchTime;
                }
            }

            // Test data is looked up independently of activity data, so an item can have either,
            // both or neither.
            if (lecture_test_map.containsKey(pr.materialCode))
            {
                LectureTestTable test = lecture_test_map.get(pr.materialCode);
                pr.attemptCount = test.attemptCount;
                pr.firstScore = test.firstScore;
                pr.firstTimeSpent = test.firstTimeSpent;
                pr.bestScore = test.bestScore;
                pr.latestTestDate = (int) test.lastDate;
            }

            progress.add(pr);
        }

        return progress;
    }
}
