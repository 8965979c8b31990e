package unnamed;

/**
 * Marks an iterator or collection that is only read through the Java interfaces it implements.
 */
public interface IterableMarker {
}
