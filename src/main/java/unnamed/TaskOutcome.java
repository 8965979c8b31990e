/*
 * Immutable task result made of a success flag and an optional error. The shared SUCCESS and
 * FAILURE instances exist only when TaskHandle.generateCauses is false at class load; otherwise
 * they are null.
 */
package unnamed;

public final class TaskOutcome {
    public static TaskOutcome FAILURE = !TaskHandle.generateCauses ? new TaskOutcome(false, (Throwable) null) : null;
    public static TaskOutcome SUCCESS = !TaskHandle.generateCauses ? new TaskOutcome(true, (Throwable) null) : null;
    public final boolean success;
    public final Throwable error;

    public TaskOutcome(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }
}
