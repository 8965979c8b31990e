package unnamed;

import com.zenvotro.nicev.DrawInputView;

/**
 * A render asked for while another was in flight; the page runs it when that one is delivered.
 */
public final class DeferredCall2 implements Runnable {
    public final DrawPageManager manager;
    public final DrawInputView view;
    public final int index;

    public DeferredCall2(DrawPageManager manager, DrawInputView view, int index) {
        this.manager = manager;
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        manager.deferredCall = null;
        manager.requestRender(view, index);
    }
}
