// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The Play services API client. Play services are not here, so every call fails.
 */
public final class RemoteClientImpl implements RemoteClient {
    @Override
    public Task call(int kind, Object call) {
        Command task = new Command();
        task.setException(new IllegalStateException("Google Play services is not available"));
        return task;
    }
}
