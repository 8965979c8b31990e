package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Receives a bundle from a bound service.
 */
public interface BundleReceiver extends IInterface {
    void onBundle(Bundle data);
}
