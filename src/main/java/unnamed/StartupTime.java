/*
 * Holds three clock readings in milliseconds: epoch time, elapsed realtime and uptime. Two
 * instances are equal only when all three match, and hashCode and toString use the same three
 * fields.
 */
package unnamed;

public final class StartupTime {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    /**
     * The arguments come in the order epoch, elapsed realtime, uptime, which is not the order the
     * fields are declared in.
     */
    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {

        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object object) {

        if (object != this) {
            if (object instanceof StartupTime) {

                StartupTime bootTime = (StartupTime) object;
                if (this.epochMillis != bootTime.epochMillis || this.elapsedRealtime != bootTime.elapsedRealtime || this.uptimeMillis != bootTime.uptimeMillis) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        long epoch = this.epochMillis;
        // Each long is folded to an int by XOR of its two halves and mixed in with the multiplier
        // 1000003, in the order epoch, elapsed realtime, uptime.
        int hash = (((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (this.elapsedRealtime ^ (this.elapsedRealtime >>> 32)))) * 1000003;
        long uptime = this.uptimeMillis;

        return ((int) (uptime ^ (uptime >>> 32))) ^ hash;
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder("StartupTime{epochMillis=").append(this.epochMillis).append(", elapsedRealtime=").append(this.elapsedRealtime).append(", uptimeMillis=");
        long uptime = this.uptimeMillis;

        return ViewStringUtils.appendLongAndString(builder, uptime, "}");
    }
}
