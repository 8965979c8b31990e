package unnamed;

/** A value that varies with position, such as a gain over time. */
public interface Curve {
    float valueAt(float position);
}
