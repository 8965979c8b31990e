package unnamed;

import java.util.List;

/**
 * Base for the holders that keep the one object they were built with, such as a track output or
 * a component's configuration; also the base of window insets animation callbacks, which hold
 * nothing and override the animation steps they need.
 */
public class ObjectHolder2 {
    public final Object value;

    public ObjectHolder2(Object value) {
        this.value = value;
    }

    public ObjectHolder2() {
        this.value = null;
    }

    /** Before an insets animation changes the layout. */
    public void onPrepare(InsetsAnimation animation) {
    }

    /** When an insets animation starts; returns the bounds its children animate within. */
    public TypedHolder2 onStart(InsetsAnimation animation, TypedHolder2 bounds) {
        return bounds;
    }

    /** At each frame of the running animations; returns the insets left for the children. */
    public InsetsSnapshot onProgress(InsetsSnapshot insets, List runningAnimations) {
        return insets;
    }

    /** When an insets animation has ended. */
    public void onEnd(InsetsAnimation animation) {
    }
}
