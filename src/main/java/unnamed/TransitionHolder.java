package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view leaving its container under an animated transition (DispatchRunnable5 case 10 ends it).
 */
public final class TransitionHolder {
    public final ViewGroup container;
    public final View view;
    public final Transition transition;

    public TransitionHolder(ViewGroup container, View view, Transition transition) {
        this.container = container;
        this.view = view;
        this.transition = transition;
    }

    /** The effect that is told when the transition is over. */
    public interface Transition {
        void finish();
    }
}
