package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.qualera.db.UserTable;

/**
 * Keeps a profile text in the user's row as it is typed: kind 0 the JAMB registration number,
 * kind 1 the school name.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final TextView input;
    public final byte kind;

    public TextChangeWatcher(TextView input, byte kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (kind == 0) {
            UserTable.getInstance().regno = s.toString().trim();
        } else {
            UserTable.getInstance().school = s.toString().trim();
        }
    }
}
