// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.OutcomeReceiver;

/**
 * Hands the platform's answer to a waiting call: the result, or a FailedResult for an error.
 */
public final class ResultReceiver implements OutcomeReceiver {
    public final SuspendedCall call;

    public ResultReceiver(SuspendedCall call) {
        this.call = call;
    }

    @Override
    public void onResult(Object result) {
        call.resumeWith(result);
    }

    @Override
    public void onError(Throwable error) {
        call.resumeWith(new FailedResult(error));
    }
}
