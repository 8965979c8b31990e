// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The user agent a heartbeat is stored for.
 */
public final class AgentEntry {
    public final String userAgent;

    public AgentEntry(String userAgent) {
        this.userAgent = userAgent;
    }
}
