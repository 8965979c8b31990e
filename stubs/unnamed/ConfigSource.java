// Stand-in for a renamed Play measurement/Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Where a component runtime's configuration comes from.
 */
public interface ConfigSource {
}
