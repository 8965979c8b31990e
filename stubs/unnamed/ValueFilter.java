// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Scores how well a candidate matches: 0 for no match, higher for better. */
public interface ValueFilter {
    int matches(Object candidate);
}
