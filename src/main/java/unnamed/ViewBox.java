package unnamed;

/**
 * The four numbers of an SVG viewBox attribute; all zero until parsed.
 */
public final class ViewBox {
    public float minX;
    public float minY;
    public float width;
    public float height;
}
