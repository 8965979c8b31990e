// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A step run on a player's thread when the timeline it plays changes. */
public interface EncodeStep {
    void encode(EncodeTarget target, Timeline2 timeline);
}
