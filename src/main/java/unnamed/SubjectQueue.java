package unnamed;

import java.util.ArrayList;

/**
 * The materials of a class still to be fitted into a study plan, in the class's order.
 */
public final class SubjectQueue {
    public final ArrayList topics = new ArrayList();

    public SubjectQueue(ItemCollection subject) {
        for (Object item : subject.items) {
            this.topics.add(new Topic((LectureItem) item, minutes((LectureItem) item), 0.0f));
        }
    }

    /**
     * Study minutes of a material: a test's allowed time, a media file's running time, a document's
     * pages at two minutes each; at least one minute.
     */
    static int minutes(LectureItem item) {
        double seconds = 0.0;
        if (item.isTest() && item.test != null) {
            seconds = item.test.Duration;
        } else if (item.file != null) {
            seconds = item.file.Duration > 0.0 ? item.file.Duration : item.file.PageCount * 120.0;
        }
        return Math.max(1, (int) Math.ceil(seconds / 60.0));
    }
}
