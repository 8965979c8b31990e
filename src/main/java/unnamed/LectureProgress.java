/*
 * Gson maps each field to the JSON key in its annotation, so the Java names can change freely but
 * the keys must stay the same. Keys missing from the JSON leave the ints at 0 and the strings
 * null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One lecture material's progress for the tutor: what was viewed and for how long, and the
 * material's test results.
 */
public class LectureProgress {
    @SerializedName("breadcrumb")
    public String breadcrumb;

    @SerializedName("material_code")
    public String materialCode;

    @SerializedName("file_type")
    public String fileType;

    @SerializedName("time_spent")
    public int timeSpent;

    @SerializedName("view_count")
    public int viewCount;

    @SerializedName("completion_level")
    public int completionLevel;

    @SerializedName("page_view_count")
    public int pageViewCount;

    @SerializedName("watch_time")
    public int watchTime;

    /**
     * The first-attempt score and time are kept apart from the best score and the attempt count.
     */
    @SerializedName("first_score")
    public int firstScore;

    @SerializedName("first_time_spent")
    public int firstTimeSpent;

    @SerializedName("best_score")
    public int bestScore;

    @SerializedName("attempt_count")
    public int attemptCount;

    @SerializedName("latest_test_date")
    public int latestTestDate;
}
