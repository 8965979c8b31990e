package unnamed;

import java.util.ArrayList;

/**
 * The materials of a class still to be fitted into a study plan, in the class's order.
 */
public final class SubjectQueue {
    public final ArrayList topics = new ArrayList();

    public SubjectQueue(ItemCollection subject) {
        for (Object item : subject.items) {
            this.topics.add(new Topic((LectureItem) item));
        }
    }
}
