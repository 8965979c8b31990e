package unnamed;

/**
 * A shape's four corners (0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left, clockwise), the
 * size of each and the treatment of each edge.
 */
public final class ShapeAppearance {
    public CornerShape corner0 = new CornerShape();
    public CornerShape corner1 = new CornerShape();
    public CornerShape corner2 = new CornerShape();
    public CornerShape corner3 = new CornerShape();
    public CornerSizeProvider edge0 = new PixelCornerSize(0.0f);
    public CornerSizeProvider edge1 = new PixelCornerSize(0.0f);
    public CornerSizeProvider edge2 = new PixelCornerSize(0.0f);
    public CornerSizeProvider edge3 = new PixelCornerSize(0.0f);
    public Object innerEdge0 = new Object();
    public Object innerEdge1 = new Object();
    public Object innerEdge2 = new Object();
    public Object innerEdge3 = new Object();
}
