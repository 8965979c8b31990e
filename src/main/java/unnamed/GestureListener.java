package unnamed;

import com.zenvotro.nicev.DrawInputView;

/**
 * Runnable posted after a pen lifts from a DrawInputView (kind 24): reports the finished input to
 * the view's pen-up listener. A new stroke within 200 ms removes it first.
 */
public final class GestureListener implements Runnable {
    public final DrawInputView view;
    public final byte kind;

    public GestureListener(DrawInputView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Callback listener = view.onPenUpEvent;
        if (listener != null) {
            listener.onResult(view);
        }
    }
}
