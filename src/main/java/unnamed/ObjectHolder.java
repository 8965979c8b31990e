/*
 * Adds a mutable float scale, initially 0, to the ObjectHolder2 wrapper.
 */
package unnamed;

public final class ObjectHolder extends ObjectHolder2 {
    public float scale;

    public ObjectHolder(Object object) {
        super(object);
    }
}
