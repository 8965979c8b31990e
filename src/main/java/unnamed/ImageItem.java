package unnamed;

/**
 * An advert of the start screen's carousel: the asset path of its picture, its link, and type
 * "url" (opened in the browser), "page" (an activity by name) or "" (no action).
 */
public final class ImageItem {
    public String type;
    public String path;
    public String link;
}
