// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * An item handed to a ResultCallback2 to be collected into a ListSink.
 */
public class Descriptor {
}
