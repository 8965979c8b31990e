package unnamed;

import com.zenvotro.nicev.DrawInputView;

/**
 * Set on the note's DrawGroupView: when the pen leaves a pad, that pad is recognised again.
 */
public class PenUpListener {
    public final DrawPageManager delegate;

    public PenUpListener(DrawPageManager delegate) {
        this.delegate = delegate;
    }

    public void onPenUp(DrawInputView view, int index) {
        delegate.requestRender(view, index);
    }
}
