// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * An item animator that tracks its running move animations and reports when all of its
 * animations are done.
 */
public abstract class AnimationDispatcher extends SimpleItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();

    /** Tells the listeners all animations finished once none is running. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
