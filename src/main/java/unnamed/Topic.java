package unnamed;

import com.qualera.cqu.LectureFileAttribute;
import com.qualera.db.LectureActivityTable;

import java.util.Collections;

/**
 * One lecture material in a study plan: its size in minutes of study and how much of it is done
 * (0 to 1).
 */
public class Topic {
    public final LectureItem lectureItem;
    public final int size;
    public float progress;

    /**
     * Sizes a material for the plan and takes its stored completion (0 to 100) as progress. A
     * test counts its time limit, audio and video their running time (both in seconds), a PDF a
     * minute a page and flashcards a minute a card.
     */
    public Topic(LectureItem lectureItem) {
        this(lectureItem, minutesOf(lectureItem),
                LectureActivityTable.buildProgress(Collections.singletonList(lectureItem)).get(0).completionLevel / 100f);
    }

    public static int minutesOf(LectureItem item) {
        if (item.isTest()) {
            return (int) Math.ceil(item.test.Duration / 60.0);
        }
        if (item.isFlashcard()) {
            return item.contents == null ? 0 : item.contents.size();
        }
        if (item.isFileType()) {
            LectureFileAttribute file = item.file;
            if (file.IsVideo() || file.IsAudio()) {
                return (int) Math.ceil(file.Duration / 60.0);
            }
            if (file.IsPDF()) {
                return file.PageCount;
            }
        }
        return 0;
    }

    public Topic(LectureItem lectureItem, int size, float progress) {
        this.lectureItem = lectureItem;
        this.size = size;
        this.progress = progress;
    }
}
