/*
 * Executor that routes each Runnable by the kind byte. Kinds 0 and 1 pass target, cast to the
 * matching Guava service class, and the command to that class's static helper. Any other kind
 * submits the command to target as a PositionHandler.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {

    public final byte kind;
    public final Object target;

    public DispatchingExecutor(Object target, byte id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {
            case 0:
                AbstractExecutionThreadService.a((AbstractExecutionThreadService)target, command);
                return;
            case 1:
                AbstractIdleService.a((AbstractIdleService) target, command);
                return;
            // Every kind other than 0 and 1 ends here, so target must be a PositionHandler or the
            // cast throws ClassCastException.
            default:
                ((PositionHandler)target).submit(command);
        }
    }
}
