// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Told when the app moves between background and foreground. Listeners override one of the two
 * names; a change reported under onBackgroundStateChanged reaches onResult too.
 */
public interface AppLifecycleListener {
    default void onBackgroundStateChanged(boolean inBackground) {
        onResult(inBackground);
    }

    default void onResult(boolean inBackground) {
    }
}
