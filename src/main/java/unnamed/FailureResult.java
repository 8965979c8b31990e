/*
 * Failure outcome of a RetryPolicy whose output Data is set to Data.EMPTY by an instance
 * initializer. Equality, hash and string form all derive from that data alone. Two objects are
 * equal only if both are exactly FailureResult, not a subclass.
 */
package unnamed;

import androidx.work.Data;

public final class FailureResult extends RetryPolicy {
    public final Data outputData;

    {
        this.outputData = Data.EMPTY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && FailureResult.class == other.getClass()) {
            FailureResult failureResult = (FailureResult) other;
            return outputData.equals(failureResult.outputData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class name's hash is mixed in so the hash is not just that of the data; equal data
        // gives equal hashes among FailureResults.
        return outputData.hashCode() + FailureResult.class.getName().hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Failure {");
        sb.append("mOutputData=");
        sb.append(outputData);
        sb.append('}');
        return sb.toString();
    }
}
