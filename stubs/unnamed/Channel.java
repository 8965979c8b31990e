// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A channel whose slots live in segments; told when a waiting receiver's slot is resumed.
 */
public interface Channel {
    void onSlotResumed(long slot);
}
