// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Gives the user-agent string heartbeats are filed under.
 */
public interface AgentProvider {
    String getUserAgent();
}
