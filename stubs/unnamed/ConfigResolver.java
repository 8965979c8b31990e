// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A configuration source that fetches its configuration as a task.
 */
public interface ConfigResolver {
    Task fetchConfig();
}
