/*
 * Immutable key pairing a package name with a trusted flag; equals and hashCode vary only with
 * those two fields, since every other compared or hashed value is a constant, so keys with the
 * same name and flag match.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ClientKey {

    public final String packageName;
    public final boolean isTrusted;

    public ClientKey(String packageName, boolean trusted) {
        CursorUtil.checkNotEmpty(packageName);
        this.packageName = packageName;
        CursorUtil.checkNotEmpty("com.google.android.gms");
        this.isTrusted = trusted;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClientKey) {
                ClientKey other = (ClientKey) obj;
                if (Objects.equals(packageName, other.packageName) && Objects.equals("com.google.android.gms", "com.google.android.gms") && Objects.equals(null, null) && isTrusted == other.isTrusted) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Integer num = 4225;
        Boolean bool = isTrusted;
        // The hash covers packageName, a fixed literal, null, 4225 and the flag, in that order;
        // because the flag is last, two keys with equal names but opposite flags always hash
        // differently (Boolean hashes 1231 against 1237).
        return Arrays.hashCode(new Object[]{packageName, "com.google.android.gms", null, num, bool});
    }

    public final String toString() {
        String str = packageName;
        if (str == null) {
            CursorUtil.checkNotNull(null);
            throw null;
        }
        return str;
    }
}
