package unnamed;

public class QuestionItem {
}
