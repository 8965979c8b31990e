// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

/** Posted after a layout change: kind 1 applies the minimal mode, kind 2 a new width. */
public final class ControlsUpdateTask implements Runnable {
    public final ControlsAnimator animator;
    public final byte kind;

    public ControlsUpdateTask(ControlsAnimator animator, byte kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                this.animator.applyMinimalMode();
                return;
            default:
                this.animator.onWidthChanged();
                return;
        }
    }
}
