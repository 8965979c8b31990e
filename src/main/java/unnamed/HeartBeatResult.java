/*
 * Value object that pairs a user agent string with a list of used dates, with equality, hashing
 * and toString over both fields. A null user agent is refused at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(final String s, final ArrayList list) {
        if (s == null) {
            // Reports the missing userAgent through CollectionFactory; the throw null after it
            // guarantees the constructor never completes.
            CollectionFactory.throwNullPointer("Null userAgent");
            throw null;
        }
        this.userAgent = s;
        // Stores the caller's list itself, so later changes to that list show through in equals
        // and hashCode.
        this.usedDates = list;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeartBeatResult) {
            final HeartBeatResult heartBeatResult = (HeartBeatResult)o;
            if (userAgent.equals(heartBeatResult.userAgent) && usedDates.equals(heartBeatResult.usedDates)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003; 0xF4243 is that same number in hex.
        return (userAgent.hashCode() ^ 0xF4243) * 1000003 ^ usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
