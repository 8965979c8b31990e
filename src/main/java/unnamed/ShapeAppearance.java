package unnamed;

import android.content.res.TypedArray;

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

    /**
     * A copy of this shape with every corner of the given size in pixels.
     */
    public final ShapeAppearance withCornerSize(float size) {
        ShapeAppearance copy = new ShapeAppearance();
        copy.corner0 = corner0;
        copy.corner1 = corner1;
        copy.corner2 = corner2;
        copy.corner3 = corner3;
        copy.edge0 = new PixelCornerSize(size);
        copy.edge1 = new PixelCornerSize(size);
        copy.edge2 = new PixelCornerSize(size);
        copy.edge3 = new PixelCornerSize(size);
        copy.innerEdge0 = innerEdge0;
        copy.innerEdge1 = innerEdge1;
        copy.innerEdge2 = innerEdge2;
        copy.innerEdge3 = innerEdge3;
        return copy;
    }

    /**
     * A builder for the shape a shape appearance style describes (read with
     * Styleables.SHAPE_APPEARANCE): its corner size, or defaultSize where the style has none. The
     * attributes are recycled.
     */
    public static Builder builder(TypedArray attributes, CornerSizeProvider defaultSize) {
        CornerSizeProvider size = defaultSize;
        if (attributes.hasValue(Styleables.CORNER_SIZE)) {
            size = new PixelCornerSize(attributes.getDimension(Styleables.CORNER_SIZE, 0.0f));
        }
        attributes.recycle();
        return new Builder(size);
    }

    /**
     * Builds a shape with one corner size on all four corners.
     */
    public static final class Builder {
        private final CornerSizeProvider size;

        Builder(CornerSizeProvider size) {
            this.size = size;
        }

        public ShapeAppearance build() {
            ShapeAppearance shape = new ShapeAppearance();
            shape.edge0 = size;
            shape.edge1 = size;
            shape.edge2 = size;
            shape.edge3 = size;
            return shape;
        }
    }
}
