// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A handle whose run ends what it stands for (a queued task, a waiting slot); remove is the same
 * act under the other name the copies use.
 */
public interface Schedulable {
    void run();

    default void remove() {
        run();
    }
}
