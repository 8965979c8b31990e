/*
 * Handles the Verify button of both prompts of the email check, reading and changing the
 * controller's UserAccount. Kind 0 stores the typed email and posts it with the current auth key
 * to verify_email. Every other kind compares the typed text with account.verifyCode.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zenvotro.nicev.WrappedInputBox;

import java.util.HashMap;

/**
 * Kind 0: the email prompt's Verify; the server mails a code (TaskRouter.onVerifyResponse then
 * asks for it). Kind 1: the code prompt's Verify; a code matching the one sent keeps the account's
 * new auth key and balances.
 */
public final class VerifyListener implements DialogInterface.OnClickListener {
    public final HeicUiController controller;
    public final WrappedInputBox box;
    public final byte kind;

    public VerifyListener(HeicUiController controller, WrappedInputBox box, byte kind) {
        this.controller = controller;
        this.box = box;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UserAccount account = (UserAccount) controller.accountState;
        // The entry is trimmed, so spaces around an email or a code change neither the request nor
        // the match.
        String text = ((EditText) box.getInputBox()).getText().toString().trim();
        switch (kind) {
            case 0:
                account.email = text;
                HashMap request = new HashMap();
                request.put("email", text);
                request.put("auth_key", account.authKey);
                // The reply goes to a TaskRouter built with this listener and kind 0.
                new ApiClient((byte) 13).post("verify_email", request, new TaskRouter(this, (byte) 0));
                return;
            default:
                // On a match the code is cleared before save writes the account, then the account
                // views and the dialog are refreshed.
                if (text.equals(account.verifyCode)) {
                    account.verifyCode = "";
                    account.save();
                    controller.updateAccountViews();
                    controller.showAccountDialog(true);
                    DialogUtils.showMessage((NavigableActivity) controller.activity, "Your email address has been verified.", "Account Verification");
                } else {
                    // On a mismatch nothing is saved and the account dialog reopens so the user
                    // can try again.
                    controller.showAccountDialog(true);
                    DialogUtils.showMessage((NavigableActivity) controller.activity, "The verification code is not correct.", "Account Verification");
                }
        }
    }
}
