// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** A log model type that TypeRegistry registers an encoder for. */
public abstract class EventModel {
}
