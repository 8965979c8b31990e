package unnamed;

public class SubjectState {
}
