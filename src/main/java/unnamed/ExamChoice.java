package unnamed;

/**
 * One exam on the exam list: a topic's objective or theory paper, with how often it was taken.
 */
public final class ExamChoice {
    public final ExamConfig config;
    /**
     * The topic's name, as results and bookmarks record it.
     */
    public final String contentName;
    public final String name;
    /**
     * "Objective" or "Theory", as results record the exam type.
     */
    public final String type;
    public int attemptCount;

    public ExamChoice(ExamConfig config) {
        this.config = config;
        this.contentName = config.owner.name;
        this.name = config.owner.name;
        this.type = config.objectiveType ? "Objective" : "Theory";
    }

    public final void setAttemptCount(int count) {
        this.attemptCount = count;
    }
}
