/*
 * Hides the soft keyboard when the view it is attached to loses focus, passing that view's window
 * token so the input method manager closes it for that window.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Leaving the depositor name closes the keyboard.
 */
public final class DepositorFocusListener implements View.OnFocusChangeListener {

    public DepositorFocusListener() {
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only losing focus acts; gaining focus leaves the keyboard as it is.
        if (!hasFocus) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
