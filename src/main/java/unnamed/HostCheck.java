/*
 * Two ways to report a host that is not SelectExamActivity: fail throws, while reportInvalidHost
 * only logs.
 */
package unnamed;

import android.util.Log;

/**
 * The exam fragments live only in SelectExamActivity.
 */
public final class HostCheck {
    private HostCheck() {
    }

    public static void fail(Object host) {
        throw new IllegalStateException(host + " must be SelectExamActivity");
    }

    public static void reportInvalidHost(Object host) {
        Log.e("HostCheck", host + " must be SelectExamActivity");
    }
}
