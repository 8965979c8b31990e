package unnamed;

/**
 * Receives the taps on an SVGView, in view coordinates, and the end of each touch.
 */
public interface TouchSelection {

    void onTouch(float x, float y);

    void onRelease();
}
