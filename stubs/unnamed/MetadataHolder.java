// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The metadata entries of a format, in order. */
public final class MetadataHolder {
    public final List entries;

    public MetadataHolder(MetadataEntry[] entries) {
        this(Arrays.asList(entries));
    }

    public MetadataHolder(List entries) {
        this.entries = new ArrayList(entries);
    }

    /** These entries followed by other's; just these when other is null. */
    public final MetadataHolder applyTo(MetadataHolder other) {
        if (other == null) {
            return this;
        }
        ArrayList combined = new ArrayList(other.entries);
        combined.addAll(this.entries);
        return new MetadataHolder(combined);
    }
}
