// Stand-in for a renamed androidx internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Takes one value handed to it.
 */
public interface ConsumerCallback {
    void accept(Object value);
}
