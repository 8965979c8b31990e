// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Options a request joins with. */
public interface JoinOptions {
}
