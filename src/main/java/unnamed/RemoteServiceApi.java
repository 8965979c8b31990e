package unnamed;

import android.os.IInterface;

/**
 * A bound service's interface as seen by its client.
 */
public interface RemoteServiceApi extends IInterface {
}
