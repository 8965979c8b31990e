// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The default object a singleton supplier hands out. */
public final class DefaultInstance {
}
