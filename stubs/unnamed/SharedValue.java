// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The one shared value SharedState hands every caller. */
public final class SharedValue {
}
