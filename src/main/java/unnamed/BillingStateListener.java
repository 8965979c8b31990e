package unnamed;

/** The purchase listener a store client reports to; no store here ever reports a purchase. */
public final class BillingStateListener {
    public final HeicUiController billing;

    public BillingStateListener(HeicUiController billing) {
        this.billing = billing;
    }
}
