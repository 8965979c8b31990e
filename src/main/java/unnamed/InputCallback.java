package unnamed;

/**
 * Told when a note pad's text or a slider value bound to it changes.
 */
public interface InputCallback {
    void onValueChanged(InputBinding binding);
}
