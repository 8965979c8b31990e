package unnamed;

/**
 * Practice totals for one topic: questions attempted, how many passed, and the time spent.
 */
public class TopicStats {
    public String topic;
    public int questionCount;
    public double passed;
    public double total;
    public int timeSpent;
}
