package unnamed;

/**
 * Hands a game screen (CountdownController or TimerScreen) to a ClickDispatcher case.
 */
public final class ControllerHolder {
    public final Object controller;

    public ControllerHolder(Object controller) {
        this.controller = controller;
    }
}
