// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** An AVI stream name ("strn"). */
public final class AviStreamNameChunk implements Timeline {
    public final String name;

    public AviStreamNameChunk(String name) {
        this.name = name;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
