// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Marks a class whose loading runs a one-time setup. */
public interface InitializableHook {
}
