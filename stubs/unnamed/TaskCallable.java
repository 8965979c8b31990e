// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Callable;

/** Has the runner process one input when called. */
public final class TaskCallable implements Callable {
    public final TaskRunner runner;
    public final TaskInput input;

    public TaskCallable(TaskRunner runner, TaskInput input) {
        this.runner = runner;
        this.input = input;
    }

    @Override
    public final Object call() throws Exception {
        return this.runner.process(this.input);
    }
}
