package unnamed;

public class CourseSession {
}
