// Stand-in for a renamed androidx fragment/activity internal that the decompiled copies name; only the members they call.
package unnamed;

/** Told when its activity is destroyed. */
public interface ActivityCallbacks {
    void onDestroy();
}
