// Stand-in for a renamed media3 internal that CacheKey names: the builder of a set of flags.
package unnamed;

public final class KeyBuilder {
    public final BitSetHolder.Builder flags = new BitSetHolder.Builder();
}
