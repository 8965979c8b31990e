// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Executor;

/** The executor a worker's task runs on. */
public interface DispatchExecutor extends Executor {
}
