package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvotro.nicev.WrappedInputBox;

/**
 * Watches the token quantity: a whole number above zero is echoed in the message line with its
 * digits grouped; anything else marks the box in error.
 */
public final class InputWatcher implements TextWatcher {
    public final EditText input;
    public final WrappedInputBox box;
    public final TextView message;

    public InputWatcher(EditText input, WrappedInputBox box, TextView message) {
        this.input = input;
        this.box = box;
        this.message = message;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        long quantity;
        try {
            quantity = Long.parseLong(s.toString().trim());
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        boolean valid = quantity > 0;
        box.setInputError(!valid);
        message.setText(valid ? ListUtils.formatNumber(quantity) + " tokens" : "Enter the number of tokens to buy.");
    }
}
