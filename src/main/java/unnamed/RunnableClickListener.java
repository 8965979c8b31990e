package unnamed;

import android.view.View;

/**
 * Runs its task on a click (kind 0, the toolbar's back arrow).
 */
public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable task;
    public final byte kind;

    public RunnableClickListener(Runnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        task.run();
    }
}
