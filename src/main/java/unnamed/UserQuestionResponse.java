package unnamed;

public class UserQuestionResponse {
}
