package unnamed;

/**
 * An element of a context that is itself keyed by a more specific kind; QueryTask type 3 picks it
 * out of a plain Element.
 */
public interface SubElement extends Element {
}
