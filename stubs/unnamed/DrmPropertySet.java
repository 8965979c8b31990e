// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.PersistableBundle;

/** The properties a DRM session reports, as a bundle. */
public final class DrmPropertySet {
    public final PersistableBundle properties;

    public DrmPropertySet(PersistableBundle properties) {
        this.properties = properties;
    }
}
