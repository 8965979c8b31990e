// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task on the thread that hands it in.
 */
public final class InlineExecutor implements Executor {
    public final byte kind;

    public InlineExecutor(byte kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
