package unnamed;

public class ExamController {
}
