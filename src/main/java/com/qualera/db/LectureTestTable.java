package com.qualera.db;

import com.google.gson.annotations.SerializedName;

import unnamed.BackgroundJob;
import unnamed.BackgroundTask;
import unnamed.TaskCallback;

public class LectureTestTable
{
    public long id;

    @SerializedName("material_code")
    public String materialCode;

    @SerializedName("first_score")
    public int firstScore = 0;

    @SerializedName("best_score")
    public int bestScore = 0;

    @SerializedName("attempt_count")
    public int attemptCount = 0;

    @SerializedName("best_attempt_number")
    public int bestAttemptNumber = 0;

    /**
     * Results default to "" instead of null, so unset results are stored as empty text, not NULL.
     */
    @SerializedName("first_result")
    public String firstResult = "";

    @SerializedName("best_result")
    public String bestResult = "";

    @SerializedName("first_time_spent")
    public int firstTimeSpent = 0;

    @SerializedName("best_time_spent")
    public int bestTimeSpent = 0;

    @SerializedName("first_date")
    public long firstDate = 0;

    @SerializedName("best_date")
    public long bestDate = 0;

    @SerializedName("last_date")
    public long lastDate = 0;

    @SerializedName("entry_date")
    public long entryDate = 0;

    /**
     * Looks up a single row in the background and hands it to callback afterwards. callback may be
     * null.
     */
    public static void loadByMaterialCode(String code, TaskCallback callback)
    {
        // A one-slot array carries the result from the background method to onPostExecute, because
        // the anonymous class can only capture effectively final locals.
        LectureTestTable[] tables = new LectureTestTable[1];

        new BackgroundTask(new BackgroundJob()
        {
            @Override
            public void onPreExecute() {}

            @Override
            public void onPostExecute()
            {
                if (callback != null)
                    callback.onResult(tables[0]);
            }

            @Override
            public void doInBackground()
            {
                AppDB db = AppDB.getInstance();
                tables[0] = ((LectureTestDao_Impl) db.lectureTestDao()).getByMaterialCode(code);
            }
        }, (byte) 6).runInBackground();
    }
}
