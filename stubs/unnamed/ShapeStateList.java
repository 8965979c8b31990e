// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A shape per view state: the first count state specs each pick the shape at the same index, and
 * defaultShape serves the rest.
 */
public final class ShapeStateList implements ShapeSource {
    public final int count;
    public final ShapeModel defaultShape;
    public final int[][] stateSpecs;
    public final ShapeModel[] shapes;

    public ShapeStateList(Builder builder) {
        this.count = builder.count;
        this.defaultShape = builder.defaultShape;
        this.stateSpecs = builder.stateSpecs;
        this.shapes = builder.shapes;
    }

    /**
     * The parts of a ShapeStateList while it is put together.
     */
    public static final class Builder {
        public int count;
        public ShapeModel defaultShape;
        public int[][] stateSpecs = new int[0][];
        public ShapeModel[] shapes = new ShapeModel[0];
    }
}
