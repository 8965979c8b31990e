/*
 * Runs the question search from the keyboard: an Enter key event or the search or done editor
 * action calls the activity's submitSearch.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gallatec.qualera.QuestionSearchActivity;

/**
 * Kind 1: the keyboard's search (or done) key on the question box runs the search.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final QuestionSearchActivity activity;
    public final byte kind;

    public EditorActionListener(QuestionSearchActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // An Enter event is consumed on both press and release, but only the press searches, so
        // one keystroke runs one search.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.submitSearch();
            }
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            activity.submitSearch();
            return true;
        }
        // Any other action is left to the default handling.
        return false;
    }
}
