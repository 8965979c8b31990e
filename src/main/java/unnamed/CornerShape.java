package unnamed;

/**
 * How a shape's corner is cut. This one leaves the corner sharp: the corner path is a single
 * point at the corner.
 */
public class CornerShape {
    public void buildCornerPath(CornerPath path, float interpolation, float size) {
        path.reset(0.0f, 180.0f, 90.0f);
    }
}
