/*
 * Click listener for the PIN page whose byte kind selects the action: kind 0 shows a fixed
 * explanatory message titled "What's PIN?" in the owner fragment's context, and any other kind
 * calls UiUtils.showDialog with true.
 */
package unnamed;

import android.view.View;

public final class PinInfoClickListener implements View.OnClickListener {
    public final byte kind;
    public final PinPageFragment owner;

    public PinInfoClickListener(PinPageFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DialogUtils.showMessage(owner.getAppContext(), "A PIN is a 10-character code that is typically purchased from a sales outlet. PINs are sold by sales outlets in form of scratch cards or paper cards. Your PIN is meant to be used to generate an activation key. \r\n\r\nYou will need to send your PIN, Product Key, and Phone Number to us before we can generate your activation key. If you choose to send those details via internet, you will get a response automatically. If your device cannot be connected to the internet, send your details via text message; you will also get an automated response. A PIN can be used once.", "What's PIN?");
                break;
            default:
                UiUtils.showDialog(owner.getAppContext(), true);
        }
    }
}
