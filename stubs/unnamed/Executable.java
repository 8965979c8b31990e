// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A unit of work that gives back a result (null when it has none). */
public interface Executable {
    Object execute();
}
