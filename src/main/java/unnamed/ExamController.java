package unnamed;

/**
 * The challenge round's test host: the round being answered, and who is told once the round's
 * result is saved.
 */
public final class ExamController {
    public RoundSession roundState;
    public Callback dispatcher;
}
