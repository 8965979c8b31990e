/*
 * Success outcome that wraps the output Data of finished work and compares by value on that data.
 */
package unnamed;

import androidx.work.Data;

/**
 * Success outcome holding output data.
 */
public final class WorkSuccess extends RetryPolicy {

    public final Data outputData;

    public WorkSuccess(Data outputData) {
        this.outputData = outputData;
    }

    @Override  // unnamed.RetryPolicy
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means no other RetryPolicy type equals a WorkSuccess.
        if (obj == null || WorkSuccess.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((WorkSuccess) obj).outputData);
    }

    @Override  // unnamed.RetryPolicy
    public final int hashCode() {
        // Adding the data hash to the class-name hash times 31 gives equal outputs equal hashes.
        return this.outputData.hashCode() + (WorkSuccess.class.getName().hashCode() * 31);
    }

    @Override  // unnamed.RetryPolicy
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
