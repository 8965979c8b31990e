package unnamed;

/**
 * Base for the holders that keep the one object they were built with, such as a track output or
 * a component's configuration.
 */
public class ObjectHolder2 {
    public final Object value;

    public ObjectHolder2(Object value) {
        this.value = value;
    }
}
