package unnamed;

/**
 * Marker annotation.
 */
public @interface MarkerAnnotation {
}
