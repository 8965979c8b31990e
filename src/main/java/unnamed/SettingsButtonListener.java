package unnamed;

import android.content.Context;
import android.view.View;

import com.zenvotro.nicev.RoundButton;

import java.util.HashMap;

/**
 * Buttons of the tutor account settings: kind 0 verifies (or changes) the email, kind 1 resets the
 * account, kind 2 buys tokens and kind 3 refreshes the token balance. TokenCallback kinds 1 and 2
 * read the server's answers to the reset and refresh requests.
 */
public final class SettingsButtonListener implements View.OnClickListener {
    public final HeicUiController controller;
    public final byte kind;

    public SettingsButtonListener(HeicUiController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                controller.verifyEmail();
                return;
            case 2:
                controller.buyTokens();
                return;
            default:
                UserAccount account = (UserAccount) controller.accountState;
                HashMap request = new HashMap();
                request.put("email", account.email);
                request.put("auth_key", account.authKey);
                if (kind == 1) {
                    ((RoundButton) controller.changeButton).setEnabled(false);
                } else {
                    ((RoundButton) controller.submitButton).setEnabled(false);
                }
                controller.showAccountDialog(false);
                BaseDialog progress = UiUtils.showProgressDialog((Context) controller.activity);
                new ApiClient((byte) 13).post(kind == 1 ? "reset" : "refresh", request, new TokenCallback(controller, progress, (byte) (kind == 1 ? 1 : 2)));
        }
    }
}
