package unnamed;

public class LectureTestClickListener {
}
