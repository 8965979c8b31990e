// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Handles a back gesture. */
public interface BackHandler {
    void handleBack();
}
