// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Gives the AgentProvider that names the platform for heartbeats.
 */
public interface PlatformInfo extends Provider {
}
