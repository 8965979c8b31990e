package unnamed;

/** Kind 19: after a purchase the screen is built again so it shows the new state. */
public final class QualityChangeRunnable3 implements Runnable {
    public final HeicUiController controller;
    public final byte kind;

    public QualityChangeRunnable3(HeicUiController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UiUtils.refreshActivity((NavigableActivity) controller.activity, true);
    }
}
