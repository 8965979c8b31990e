package unnamed;

public final class MarkerConstants {
    // Stands for null inside a reference that may not hold null.
    public static final Marker NONE = new Marker("NONE");
}
