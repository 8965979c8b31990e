// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The user-agent source a heartbeat syncer is built with; components are looked up by this type.
 */
public interface SyncerDependency extends AgentProvider {
}
