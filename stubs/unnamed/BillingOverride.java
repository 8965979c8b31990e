// Stand-in for a renamed Play Billing internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The link to the billing test companion's override service: the service once bound, the
 * connection state (0 disconnected, 2 connected) and the last status reported.
 */
public final class BillingOverride {
    public IBillingOverride overrideService;
    public int connectionState;
    public int lastStatus;

    public final void notifyStatus(int status) {
        lastStatus = status;
    }
}
