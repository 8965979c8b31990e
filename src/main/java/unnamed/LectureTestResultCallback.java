package unnamed;

public class LectureTestResultCallback {
}
