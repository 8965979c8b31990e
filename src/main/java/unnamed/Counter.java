/*
 * Mutable holder for one int, starting at zero and updated in place.
 */
package unnamed;

public final class Counter {
    public int count;
}
