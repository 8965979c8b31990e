/*
 * Parses the quantity typed into the prompt. A non-numeric, zero or negative value marks the box
 * as wrong and brings back the account dialog. Otherwise the quantity, the account's email and
 * auth key and the user's country are posted to buy_tokens while a progress dialog shows.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.qualera.db.UserTable;
import com.zenvotro.nicev.WrappedInputBox;

import java.util.HashMap;

/**
 * Buy button of the token quantity prompt: asks the server for a checkout of that many tokens.
 * TokenCallback kind 0 offers the checkout URL it answers with.
 */
public final class BuyListener implements DialogInterface.OnClickListener {
    public final HeicUiController controller;
    public final WrappedInputBox box;
    public final EditText input;

    public BuyListener(HeicUiController controller, WrappedInputBox box, EditText input) {
        this.controller = controller;
        this.box = box;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        long quantity;
        try {
            // Surrounding spaces are trimmed; text that is not a whole number, such as "2.5" or an
            // empty field, counts as 0.
            quantity = Long.parseLong(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity <= 0) {
            box.setInputError(true);
            // No request is sent in this case; the input error is flagged and the account settings
            // dialog comes back.
            controller.showAccountDialog(true);
            return;
        }
        UserAccount account = (UserAccount) controller.accountState;
        HashMap request = new HashMap();
        request.put("quantity", quantity);
        request.put("email", account.email);
        request.put("auth_key", account.authKey);
        request.put("country", UserTable.getInstance().country);
        // The progress dialog is handed to TokenCallback along with the controller, so the reply
        // handler has it.
        BaseDialog progress = UiUtils.showProgressDialog((Context) controller.activity);
        new ApiClient((byte) 13).post("buy_tokens", request, new TokenCallback(controller, progress, (byte) 0));
    }
}
