// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IInterface;

/**
 * A bound remote service the calls go through.
 */
public interface RemoteService extends IInterface {
}
