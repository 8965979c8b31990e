package unnamed;

public class SubjectQueue {
}
