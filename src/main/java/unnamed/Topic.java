package unnamed;

/**
 * One lecture material in a study plan: its size in minutes of study and how much of it is done
 * (0 to 1).
 */
public class Topic {
    public final LectureItem lectureItem;
    public final int size;
    public float progress;

    public Topic(LectureItem lectureItem, int size, float progress) {
        this.lectureItem = lectureItem;
        this.size = size;
        this.progress = progress;
    }
}
