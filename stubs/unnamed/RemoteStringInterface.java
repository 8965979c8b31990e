// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** A remote service that takes string arrays. */
public interface RemoteStringInterface extends IInterface {
    String DESCRIPTOR = "unnamed.RemoteStringInterface";

    void sendStringArray(String[] values) throws RemoteException;
}
