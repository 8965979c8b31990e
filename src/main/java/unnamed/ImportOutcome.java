package unnamed;

/**
 * The result of an import or a tutor tool: whether it worked, a message, and any data.
 */
public final class ImportOutcome {
    public final boolean success;
    public final String message;
    public final Object data;

    public ImportOutcome(String message, boolean success) {
        this(success, message, null);
    }

    public ImportOutcome(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }
}
