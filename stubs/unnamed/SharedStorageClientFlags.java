// Stand-in for a renamed Play services internal that SharedStorageInfo names: the client's shared
// storage flags, by name.
package unnamed;

import java.util.Map;

public final class SharedStorageClientFlags {
    public final Map flags;

    public SharedStorageClientFlags(Map flags) {
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof SharedStorageClientFlags && this.flags.equals(((SharedStorageClientFlags) obj).flags));
    }

    @Override
    public final int hashCode() {
        return this.flags.hashCode();
    }

    @Override
    public final String toString() {
        return "SharedStorageClientFlags(" + this.flags + ")";
    }
}
