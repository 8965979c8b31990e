package unnamed;

/** The future of a worker's result (whether it should be rescheduled). */
public final class TaskFuture extends ResultFuture {
}
