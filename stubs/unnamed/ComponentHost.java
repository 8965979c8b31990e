// Stand-in for a renamed Firebase components internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * What a component is built for.
 */
public interface ComponentHost {
}
