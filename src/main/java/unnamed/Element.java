package unnamed;

/**
 * An entry of a context, kept under its kind. QueryTask type 3 narrows one to a SubElement.
 */
public interface Element {
}
