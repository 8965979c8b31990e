// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;

/** Inflates menu resources into appcompat menus: appcompat's own inflater. */
public class SupportMenuInflater extends androidx.appcompat.view.SupportMenuInflater {
    public SupportMenuInflater(Context context) {
        super(context);
    }
}
