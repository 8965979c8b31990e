// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A parsed chunk of an AVI file, known by its four-cc type. */
public interface Timeline {
    int getType();
}
