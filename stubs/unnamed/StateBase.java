// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The base of a state holder; it holds nothing of its own. */
public abstract class StateBase {
}
