// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IInterface;

/** The callback a batch upload reports to, sent as a binder. */
public interface UploadRequest extends IInterface {
}
