package unnamed;

/**
 * A question found by a search, with its paper kind (Objective or Theory) and where it is from.
 */
public final class ResultRow {
    public String kind;
    public QuizQuestion question;
    public String detail;
}
