package unnamed;

/**
 * Marks an object that carries state for its owner.
 */
public interface StateHolder {
}
