package unnamed;

import android.os.RemoteException;

/**
 * A call made on a connected client; task receives its outcome.
 */
public interface RemoteCall {
    void accept(Object client, Object task) throws RemoteException;
}
