// Stand-in for a renamed Play measurement/Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Options handed along with a ConfigSource.
 */
public final class ConfigOptions {
}
