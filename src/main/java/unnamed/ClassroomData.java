package unnamed;

/**
 * The data a classroom screen's view model keeps across recreation of the activity.
 */
public final class ClassroomData {
}
