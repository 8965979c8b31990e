// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Answers feature flag lookups; the fallback when no service is registered. */
public class FlagsService {
}
