package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;

/**
 * Binds the ActivityDelegate base to a ClassroomSubjectActivity without adding behavior.
 */
public final class ClassroomSubjectDelegate extends ActivityDelegate {
    public ClassroomSubjectDelegate(ClassroomSubjectActivity activity) {
        super(activity);
    }
}
