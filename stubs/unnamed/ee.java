// Stand-in for a renamed datatransport internal (a priority's scheduling config) that
// SchedulerConfig names: a is the base delay, b the largest delay allowed, in milliseconds.
package unnamed;

public final class ee {
    public final long a;
    public final long b;

    public ee(long a, long b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof ee && this.a == ((ee) obj).a && this.b == ((ee) obj).b);
    }

    @Override
    public final int hashCode() {
        return (int) (this.a ^ (this.a >>> 32)) * 1000003 ^ (int) (this.b ^ (this.b >>> 32));
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.a + ", maxAllowedDelay=" + this.b + "}";
    }
}
