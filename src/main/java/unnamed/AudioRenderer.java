package unnamed;

/**
 * An audio renderer's event side: eventDispatcher holds the handler (primary) and the listener
 * (secondary) its events are posted to.
 */
public final class AudioRenderer {
    public final DataHolder eventDispatcher;

    public AudioRenderer(DataHolder eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
