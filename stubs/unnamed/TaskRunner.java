// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Executor;

/** Runs tasks on its background executor; process does one task's work. */
public abstract class TaskRunner {
    public final Executors executors;

    public TaskRunner(Executors executors) {
        this.executors = executors;
    }

    /** The executors a runner hands work to. */
    public interface Executors {
        Executor background();
    }

    public abstract Object process(TaskInput input) throws Exception;
}
