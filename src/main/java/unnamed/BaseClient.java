package unnamed;

import android.os.IInterface;

/**
 * A connected client of a bound service.
 */
public interface BaseClient {
    IInterface getService();
}
