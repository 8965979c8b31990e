// Stand-in for a renamed Play services internal that SharedStorageInfo names: the secret of a shared
// storage area.
package unnamed;

import java.util.Arrays;

public final class SharedStorageSecret {
    public final byte[] secret;

    public SharedStorageSecret(byte[] secret) {
        this.secret = secret;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof SharedStorageSecret && Arrays.equals(this.secret, ((SharedStorageSecret) obj).secret));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.secret);
    }

    @Override
    public final String toString() {
        return "SharedStorageSecret(length=" + (this.secret == null ? 0 : this.secret.length) + ")";
    }
}
