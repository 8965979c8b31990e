package unnamed;

/**
 * A lecture file to be saved where the user picks (ClickDispatcher case 18 asks for the place,
 * ResultDispatcher case 5 copies it there).
 */
public final class ExportRequest {
    public final Object activity;
    public final LectureItem item;

    public ExportRequest(Object activity, LectureItem item) {
        this.activity = activity;
        this.item = item;
    }
}
