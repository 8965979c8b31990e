package unnamed;

import android.view.View;

import com.zenvotro.nicev.WrappedInputBox;

/**
 * Marks a WrappedInputBox focused while its input view has focus, so the box draws its focus
 * colour. Kind 0 is attached by DataHolder's form fields, kind 1 by the box itself.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final WrappedInputBox box;
    public final byte kind;

    public FocusChangeHandler(WrappedInputBox box, byte kind) {
        this.box = box;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        box.setFocused(hasFocus);
    }
}
