// Stand-in for a renamed androidx fragment/activity internal that the decompiled copies name; only the members they call.
package unnamed;

/** The fragment manager a host keeps for its fragments; the copies call none of its members. */
public final class FlagHolder {
}
