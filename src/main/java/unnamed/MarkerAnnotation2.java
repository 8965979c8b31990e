/*
 * Element-free annotation type; applying it attaches no values to its target.
 */
package unnamed;

public @interface MarkerAnnotation2 {
}
