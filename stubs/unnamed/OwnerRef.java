// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Keeps the object that owns it.
 */
public class OwnerRef {
    public final Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
