package unnamed;

/**
 * Kind 1: a pad's binding changed, so the page recalculates every pad with it marked as the
 * changed one.
 */
public final class BindingCallback implements InputCallback {
    public final DrawPageManager manager;
    public final byte kind;

    public BindingCallback(DrawPageManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onValueChanged(InputBinding binding) {
        manager.recalculate(binding);
    }
}
