package unnamed;

/**
 * Delivers one renderer event to the dispatcher's listener on the dispatcher's handler. Kind 7
 * is an audio sink error.
 */
public final class EventRunnable implements Runnable {
    public final DataHolder dispatcher;
    public final Object value;
    public final byte kind;

    public EventRunnable(DataHolder dispatcher, Object value, byte kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        Listener listener = (Listener) dispatcher.secondary;
        switch (kind) {
            case 7:
                listener.onAudioSinkError((Exception) value);
                break;
        }
    }

    public interface Listener {
        void onAudioSinkError(Exception error);
    }
}
