// Stand-in for a renamed WorkManager internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Decides, from the tracked state, whether the work specs it applies to must wait.
 */
public abstract class ConstraintController {
    public final TaskContext tracker;

    public ConstraintController(TaskContext tracker) {
        this.tracker = tracker;
    }

    /**
     * Whether workSpec asks for this constraint; a controller that names none applies to no work.
     */
    public boolean matchesWorkSpec(WorkSpec workSpec) {
        return false;
    }

    /**
     * Whether work must wait in state; by default it need not.
     */
    public boolean isConstrained(Object state) {
        return false;
    }

    /**
     * Which constraint this is; 0 when the controller names none.
     */
    public int getConstraintType() {
        return 0;
    }

    /**
     * Whether workSpec applies here and must wait under the current state.
     */
    public final boolean isConstrained(WorkSpec workSpec) {
        return matchesWorkSpec(workSpec) && isConstrained(tracker.state);
    }
}
