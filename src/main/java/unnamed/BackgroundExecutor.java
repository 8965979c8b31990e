package unnamed;

import java.util.concurrent.Executor;

/**
 * The shared background executor: the same thread pool AsyncRunner runs its tasks on.
 */
public final class BackgroundExecutor {
    public static final Executor INSTANCE = AsyncRunner.executor;
}
