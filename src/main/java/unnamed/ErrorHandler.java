package unnamed;

/**
 * Error side of a pad render: a failed recognition ends the render in flight, so the next pen-up
 * starts a new one.
 */
public final class ErrorHandler {
    public final DrawPageManager owner;

    public ErrorHandler(DrawPageManager owner) {
        this.owner = owner;
    }
}
