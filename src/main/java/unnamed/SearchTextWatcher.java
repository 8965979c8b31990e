package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public SearchTextWatcher() {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change overwrites one static field, which the bank payment form restores.
        ComponentBuilder.depositorName = s.toString();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
