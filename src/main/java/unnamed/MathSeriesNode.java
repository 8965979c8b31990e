/*
 * Final subclass of Message2 that declares no members, so all of its behavior is inherited.
 */
package unnamed;

public final class MathSeriesNode extends Message2 {
}
