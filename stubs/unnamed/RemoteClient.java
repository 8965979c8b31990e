// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A client of a Play services API: call makes a remote call (built by a TaskBuilder) and gives
 * its answer as a task.
 */
public interface RemoteClient {
    Task call(int kind, Object call);
}
