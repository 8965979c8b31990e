package unnamed;

import android.view.KeyEvent;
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
        activity.submitSearch();
        return true;
    }
}
