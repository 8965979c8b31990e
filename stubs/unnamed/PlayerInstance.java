// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

/** The player a settings dialog acts on: here, the playback speed it plays at. */
public class PlayerInstance {
    public float playbackSpeed = 1.0f;

    public void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
    }
}
