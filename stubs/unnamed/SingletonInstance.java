// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The one object SingletonSupplier2 hands out.
 */
public final class SingletonInstance {
}
