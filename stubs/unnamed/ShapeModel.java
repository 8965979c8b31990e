// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * One shape: its corners and edges. toBuilder().build() gives an unshared copy.
 */
public final class ShapeModel implements ShapeSource {
    public final ShapeAppearance appearance;

    public ShapeModel(ShapeAppearance appearance) {
        this.appearance = appearance;
    }

    public final Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Starts from a shape's corners and edges and builds a shape of its own.
     */
    public static final class Builder {
        private final ShapeAppearance source;

        public Builder(ShapeModel model) {
            this.source = model.appearance;
        }

        public final ShapeModel build() {
            ShapeAppearance copy = new ShapeAppearance();
            copy.corner0 = source.corner0;
            copy.corner1 = source.corner1;
            copy.corner2 = source.corner2;
            copy.corner3 = source.corner3;
            copy.edge0 = source.edge0;
            copy.edge1 = source.edge1;
            copy.edge2 = source.edge2;
            copy.edge3 = source.edge3;
            copy.innerEdge0 = source.innerEdge0;
            copy.innerEdge1 = source.innerEdge1;
            copy.innerEdge2 = source.innerEdge2;
            copy.innerEdge3 = source.innerEdge3;
            return new ShapeModel(copy);
        }
    }
}
