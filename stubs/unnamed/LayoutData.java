// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Arrays;

/** A group of tracks of the same content in different formats; spans are the same formats. */
public final class LayoutData {
    public final String id;
    public final FormatInfo[] formats;
    public final FormatInfo[] spans;

    public LayoutData(String id, FormatInfo... formats) {
        this.id = id;
        this.formats = formats;
        this.spans = formats;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LayoutData other = (LayoutData) obj;
        return this.id.equals(other.id) && Arrays.equals(this.formats, other.formats);
    }

    @Override
    public final int hashCode() {
        return (527 + this.id.hashCode()) * 31 + Arrays.hashCode(this.formats);
    }
}
