package unnamed;

/**
 * A purchase acknowledgement in progress and who to tell how it went.
 */
public final class AcknowledgeHandle {
    public final AcknowledgeCallback listener;

    public AcknowledgeHandle(AcknowledgeCallback listener) {
        this.listener = listener;
    }
}
