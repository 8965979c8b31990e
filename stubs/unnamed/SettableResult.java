// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

public final class SettableResult extends ResolvableFutureBase {
}
