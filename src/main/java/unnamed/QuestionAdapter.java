package unnamed;

public class QuestionAdapter {
}
