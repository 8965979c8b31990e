package unnamed;

/**
 * Score, obtainable mark and question count of one topic, stored as [score, obtainableMark, questionCount].
 */
public final class TopicScores {
    public double score;
    public double obtainableMark;
    public int questionCount;

    public TopicScores() {
    }

    public TopicScores(Double[] values) {
        this.score = values[0];
        this.obtainableMark = values[1];
        this.questionCount = values[2].intValue();
    }
}
