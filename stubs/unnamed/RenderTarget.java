// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** What a renderer draws into. */
public interface RenderTarget {
}
