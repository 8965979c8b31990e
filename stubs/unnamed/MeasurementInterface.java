// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** What the app-facing measurement API offers: ids, events and user properties. */
public interface MeasurementInterface {
    String getAppInstanceId();

    String getGmpAppId();

    void storeBundle(Bundle data);

    void deleteUserProperty(String name);

    void logEvent(String origin, String name, Bundle parameters);

    void setUserIdentifier(String userIdentifier);

    long getCurrentTimeMillis();

    void setConditionalProperty(String origin, String name, Bundle conditionalProperty);

    List getConditionalUserProperties(String origin, String propertyName);

    int getMaxUserProperties(String origin);

    String getAppIdentifier();

    String getAppName();

    Map getUserProperties(String origin, String propertyName, boolean includeInternal);
}
