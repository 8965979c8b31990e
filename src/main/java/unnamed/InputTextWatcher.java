package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.qualera.db.UserTable;
import com.zenvotro.nicev.WrappedInputBox;

/**
 * Watches a profile box: kind 0 the name (more than one character), kind 1 the email address,
 * kind 2 the optional phone number (empty, or an optional + and 6 to 16 digits). The entry is
 * stored in the user's row as typed; an invalid one marks the box in error.
 */
public final class InputTextWatcher implements TextWatcher {
    public final EditText input;
    public final WrappedInputBox box;
    public final byte kind;

    public InputTextWatcher(EditText input, WrappedInputBox box, byte kind) {
        this.input = input;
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
        String text = s.toString().trim();
        UserTable user = UserTable.getInstance();
        boolean valid;
        switch (kind) {
            case 0:
                valid = text.length() > 1;
                user.name = text;
                break;
            case 1:
                valid = text.matches("^([\\w\\.+-]{2,})(@)([\\w-]+)((\\.[\\w-]+)+)$");
                user.email = text;
                break;
            default:
                valid = text.length() == 0 || text.matches("^\\+?[0-9]{6,16}$");
                user.phone = text;
                break;
        }
        box.setInputError(!valid);
    }
}
