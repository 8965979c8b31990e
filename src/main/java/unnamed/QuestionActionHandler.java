package unnamed;

public class QuestionActionHandler {
}
