// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IInterface;

/** An object handed across a binder, wrapped. */
public interface ProxyResult extends IInterface {
}
