// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;

/** A decoder candidate: the MIME type it handles, and whether it supports and suits a format. */
public abstract class ProviderCandidate {
    public final String type;

    public ProviderCandidate(String type) {
        this.type = type;
    }

    public abstract boolean isSupported(Context context, FormatInfo format, boolean secure);

    public abstract boolean isCompatible(FormatInfo format);
}
