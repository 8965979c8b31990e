package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.qualera.db.UserTable;

/**
 * Keeps the user's JAMB registration number (kind 0) in step with its box as it is typed.
 */
public final class RegNoTextWatcher implements TextWatcher {
    public final TextView box;
    public final byte kind;

    public RegNoTextWatcher(TextView box, byte kind) {
        this.box = box;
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
        UserTable.getInstance().regno = s.toString().trim();
    }
}
