package unnamed;

/**
 * A dialog button's click (ClickDispatcher cases 5 and 19): the controller (an
 * ActivationController or a HeicUiController) closes its dialog, then onDone runs.
 */
public final class ActionRunner {
    public final Object controller;
    public final Object onDone;

    public ActionRunner(Object controller, Runnable onDone) {
        this.controller = controller;
        this.onDone = onDone;
    }
}
