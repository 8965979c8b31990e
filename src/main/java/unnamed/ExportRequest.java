package unnamed;

/**
 * One lecture file to save where the user picks: the classroom screen that asked and the item
 * whose content is copied.
 */
public final class ExportRequest {
    public Object activity;
    public LectureItem item;
}
