/*
 * A RetryPolicy marker whose instances all compare equal and share one hash code taken from the
 * class name, so any instance stands for "Retry".
 */
package unnamed;

public final class RetryMarker extends RetryPolicy {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && RetryMarker.class == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return RetryMarker.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
