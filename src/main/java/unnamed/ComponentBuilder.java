package unnamed;

/**
 * A bag of values. Built for a bank payment it holds the payment details (name, amount, bank,
 * method) and writes them out for support; as a holder, first to fourth carry whatever the
 * builder needs. The static fields keep the bank payment form's entries while the app runs.
 */
public final class ComponentBuilder {
    public static String depositorName = "";
    public static int bankSelection = 0;
    public static int paymentMethodSelection = 0;
    public static String searchText = "";

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public String name = "";
    public String amount = "";
    public String bank = "";
    public String method = "";

    public ComponentBuilder() {
    }

    /**
     * The payment details as lines, with the product and its key so support can send the
     * activation key.
     */
    public final String build() {
        return "Product: " + AppSettings.productName
                + "\nProduct Key: " + AppSettings.deviceKey
                + "\nDepositor Name: " + name
                + "\nAmount: " + amount
                + "\nBank: " + bank
                + "\nPayment Method: " + method;
    }

    public final String whatsAppMessage() {
        return build();
    }

    /**
     * The text put in the live support chat's input box: the payment details.
     */
    public final String getText() {
        return build();
    }

    /**
     * One line for the SMS parser, in the form of the activation SMS.
     */
    public final String smsMessage() {
        return "PAYMENT * " + AppSettings.productShortName + " * " + AppSettings.deviceKey + " * " + name + " * " + amount + " * " + bank + " * " + method;
    }

    /**
     * Re-entry of the suspended call a CallbackRelay holds: the call ends with the value it was
     * resumed with.
     */
    public final Object proceed(CallbackRelay relay) {
        return relay.input;
    }

    /**
     * Re-entry of the suspended call a ResumableCall holds: the call ends with the value it was
     * resumed with.
     */
    public final Object execute(ResumableCall call) {
        return call.result;
    }
}
