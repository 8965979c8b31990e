// Stand-in for a renamed Play Billing internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IInterface;

/**
 * The billing test companion's override service.
 */
public interface IBillingOverride extends IInterface {
}
