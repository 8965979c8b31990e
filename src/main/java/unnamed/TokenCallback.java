/*
 * Handles server replies for account token operations, with the reply path chosen by the action
 * code fixed at construction. Action 0 handles a token purchase and offers the returned payment
 * url in a confirm dialog. Action 1 handles an account reset, storing the new auth key and token
 * counts. Any other code refreshes token balances. Every path dismisses the progress dialog and
 * shows the account dialog again, and on failure shows the server message under a title for that
 * operation.
 */
package unnamed;

import com.zenvotro.nicev.RoundButton;

import java.util.Map;

public final class TokenCallback implements ResponseHandler {
    public final byte ACTION;
    public final HeicUiController holder;
    public final BaseDialog dialog;

    public TokenCallback(HeicUiController holder, BaseDialog dialog, byte action) {
        this.ACTION = action;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(ServerResponse response) {
        String url;
        boolean isSuccessful;
        Map data;
        String msg;
        UserAccount app;
        switch (ACTION) {
            case 0:
                dialog.dismiss();
                if (!response.success) {
                    holder.showAccountDialog(true);
                    DialogUtils.showMessage((NavigableActivity) holder.activity, (String) response.message, "Buy Tokens");
                }
                else {
                    // On success the payload must be a map whose data map has a url key; a missing
                    // key makes toString throw a NullPointerException.
                    data = (Map) ((Map) response.payload).get("data");
                    url = data.get("url").toString();

                    holder.showAccountDialog(true);
                    // Only the Proceed button gets a task: the payment url is passed on to a
                    // DispatchTask with code 0.
                    UiUtils.showConfirmDialog((NavigableActivity) holder.activity, (String) response.message, "Buy Tokens", "Proceed", new DispatchTask(holder, url, (byte) 0), "Cancel");
                }
                break;
            case 1:
                app = (UserAccount) holder.accountState;
                dialog.dismiss();
                ((RoundButton)holder.changeButton).setEnabled(true);
                isSuccessful = response.success;
                msg = (String) response.message;

                if (!isSuccessful) {
                    holder.showAccountDialog(true);
                    DialogUtils.showMessage((NavigableActivity) holder.activity, msg, "Reset Account");

                } else {
                    data = (Map) ((Map) response.payload).get("data");

                    // The auth key and both token counts are written to the account before save,
                    // so the stored state matches the views refreshed below.
                    app.authKey = data.get("auth_key").toString();
                    app.freeTokens = ListUtils.parseNumber(data.get("free_token"));
                    app.paidTokens = ListUtils.parseNumber(data.get("paid_token"));
                    app.save();

                    // The reset message is passed to ParcelWriter.record under the title Reset
                    // Account and category OTHER.
                    ParcelWriter.record("Reset Account", msg, "OTHER", null, false);
                    holder.updateAccountViews();
                    holder.showAccountDialog(true);
                }
                break;
            default:
                handleTokenRefreshResponse(
                    (NavigableActivity) holder.activity, (UserAccount) holder.accountState, dialog, response
                );
        }

    }

    private void handleTokenRefreshResponse(
        final NavigableActivity activity,
        final UserAccount app,
        final BaseDialog dialog,
        final ServerResponse response
    ) {
        // Close the dialog
        dialog.dismiss();

        // The account dialog is shown again before the result dialog appears, on both success and
        // failure.
        holder.showAccountDialog(true);

        final boolean isSuccessful = response.success;
        final String msg = (String) response.message;
        final Map data;

        if (!isSuccessful) {
            // Show failed response dialog
            DialogUtils.showMessage(activity, msg, "Refresh Tokens Balance");
        } else {
            data = (Map) ((Map) response.payload).get("data");

            // Only the token counts change here; authKey is left as is, unlike the reset path.
            app.freeTokens = ListUtils.parseNumber(data.get("free_token"));
            app.paidTokens = ListUtils.parseNumber(data.get("paid_token"));
            app.save();

            // Show the success message
            DialogUtils.showMessage(activity, msg, "Refresh Tokens Balance");

            // Update the account status view
            holder.updateAccountViews();
        }
    }
}
