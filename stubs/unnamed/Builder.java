// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A player listener told of a position jump (reason, old and new position) and of two int settings. */
public interface Builder {
    void bind(int reason, Binding oldPosition, Binding newPosition);

    void setPrimaryInt(int value);

    void setSecondaryInt(int value);
}
