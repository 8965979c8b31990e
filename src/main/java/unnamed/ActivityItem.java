package unnamed;

/**
 * One task of a study-plan day: the part of a material (startPoint to endPoint, fractions of the
 * whole) to study, its estimated minutes, and the texts shown for it (label from the material's
 * kind; the topic is its detail, the subject its note).
 */
public final class ActivityItem {
    public String subject;
    public String materialCode;
    public String topic;
    public float startPoint;
    public float endPoint;
    public int estimatedTime;
    public String title;
    public boolean completed;
    public String label;
}
