// Stand-in for a renamed Firebase analytics connector internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;

/**
 * Takes the analytics events that Firebase Messaging logs.
 */
public interface AnalyticsEventSink {
    void logFcmEvent(String eventName, Bundle bundle);
}
