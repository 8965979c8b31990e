/*
 * Holds a FormatInfo and a Callback2 in final fields set once by the constructor.
 */
package unnamed;

public final class PathPair {
    public final FormatInfo first;
    public final Callback2 second;

    public PathPair(FormatInfo first, Callback2 second) {
        this.first = first;
        this.second = second;
    }
}
