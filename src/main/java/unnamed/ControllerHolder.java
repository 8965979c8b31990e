package unnamed;

/**
 * Holds the control a click or callback acts on: a game's countdown or timer screen, or a view to
 * enable again.
 */
public final class ControllerHolder {
    public Object controller;
}
