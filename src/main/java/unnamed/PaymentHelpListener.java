/*
 * Click handler for the payment options screen whose behaviour is fixed by the action code given
 * at construction. Action 0 starts an activation request through the screen's activity controller,
 * action 1 explains online payment, and any other code explains what the depositor's name means.
 * Both help texts are shown in a message dialog built from the fragment's context.
 */
package unnamed;

import android.view.View;

public final class PaymentHelpListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the depositor-name help.
     */
    public final byte action;
    public final PayOptionsFragment screen;

    public PaymentHelpListener(PayOptionsFragment target, byte action) {
        this.action = action;
        this.screen = target;
    }

    @Override
    public final void onClick(View UI) {
        String title, content;

        switch(action) {
            case 0:
                try {
                    final ActivationController CONTROLLER = screen.activity.actController;
                    final ActivationHandle HANDLE;
                    final ActivationTask LISTENER;

                    CONTROLLER.updateState(true, false);

                    // A failed cast, a null activity, controller or handle, or a failing submit is
                    // caught and ignored below, so the click then does nothing visible beyond what
                    // updateState already did.
                    HANDLE = (ActivationHandle) CONTROLLER.handle;
                    LISTENER = new ActivationTask(CONTROLLER, (byte)1);

                    // The request bundles the handle, a new ActivationTask on the same controller,
                    // and type code 4, and is handed back to the same handle to run.
                    HANDLE.submit(new TypedHolder2(HANDLE, LISTENER, (byte)4));
                }
                catch (Exception ignored) {
                }
                break;
            case 1:
                title = "How does it work?";
                content = "You are about to pay online for an activation key; so your device must be connected to the internet. \r\n\r\n"+
                "Your phone number and email address are needed to start the transaction. Once your details are recorded on our server, you will be redirected to a browser to complete the payment. \r\n\r\n"+
                "You will be given various payment options such as pay with card, pay with bank account, pay with GTB *737* and more. Once your payment is successful, this app will instantly activate itself and you will receive an SMS and email message containing your activation key. The entire payment process is fast, easy, secure and automated.";
                // requireContext throws if the fragment is detached, and this branch does not
                // catch it.
                DialogUtils.showMessage(screen.requireContext(), content, title);
                break;
            // Any action other than 0 or 1, including negative bytes, reaches this help text.
            default:
                title = "What's Depositor Name?";
                content = "Your Depositor's Name depends on your payment method. Stating your depositor's name correctly will make it easier for us to identify your payment and reply you very quickly. \r\n\r\n"+
                "If you paid with USSD transfer, or with your bank mobile app, your depositor's name is your bank account name. \r\n\r\n"+
                "If you made a cash transfer on ATM machine, your depositor's name is the ATM Location (state and city/town where it is located). \r\n\r\n"+
                "If you deposited cash in a physical bank, your depositor's name is the name you stated in the bank deposit slip. \r\n\r\n"+
                "If you paid through PAGA, ask the agent to tell you the name that will appear in the alert we will receive. The depositor's name could be the agent account name or the name you filled in the form given by the agent.\r\n\r\n"+
                "NOTE\r\n"+
                "If you did not receive an activation key after 30 minutes, send your debit alert to us via text message or WhatsApp. Kindly remove you account balance from the alert before sending it to us. Thank you.";
                DialogUtils.showMessage(screen.requireContext(), content, title);
        }
    }
}
