// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** Provides one object on each call. */
public interface ObjectProvider extends Provider {
}
