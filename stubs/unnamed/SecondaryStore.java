// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** One of the stores a sessions service reads settings from. */
public interface SecondaryStore {
}
