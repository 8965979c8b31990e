// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

/** Told when track selection settings change. */
public interface SettingsListener {
    void onSettingsChanged(TrackSelections selections);
}
