// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;

/** The context a provider is resolved for. */
public final class RequestContext {
    public final Context context;

    public RequestContext(Context context) {
        this.context = context;
    }
}
