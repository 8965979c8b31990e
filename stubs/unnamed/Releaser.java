// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Something released once the task handed over with it has run. */
public interface Releaser {
    void release();
}
