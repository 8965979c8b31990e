/*
 * Adds no fields or behavior to PatternFormatter; INSTANCE holds one shared instance.
 */
package unnamed;

public final class BlankElement extends PatternFormatter {
    public BlankElement() {}

    public static final BlankElement INSTANCE = new BlankElement();
}
