// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;

/** The calls a measurement client makes on the measurement service. */
public interface MeasurementApi {
    /** No measurement service is bound here (Play services are not served): requests are answered with nothing. */
    MeasurementApi NOT_CONNECTED = new NotConnected();

    void getGmpAppId(EventCallback eventCallback);

    void getCachedAppInstanceId(EventCallback eventCallback);

    void generateEventId(EventCallback eventCallback);

    void getCurrentScreenName(EventCallback eventCallback);

    void getCurrentScreenClass(EventCallback eventCallback);

    void getConditionalUserProperties(String origin, String prefix, EventCallback eventCallback);

    void getMaxUserProperties(String origin, EventCallback eventCallback);

    void getUserProperties(String origin, String prefix, boolean includeInternal, EventCallback eventCallback);

    void setUserProperty(String name, String value, ProxyResult proxyResult, boolean autoLogged, long timestamp);

    void setConditionalUserProperty(Bundle bundle, long timestamp);

    void logEventWithElapsedTime(String origin, String name, Bundle bundle, boolean autoLogged, boolean forced, long timestamp, long elapsedTime);

    /** Parameters added to every later event; a service that keeps none ignores them. */
    default void setDefaultEventParameters(Bundle parameters) {
    }

    /** Answers every request with no result and drops what is sent. */
    final class NotConnected implements MeasurementApi {
        @Override public void getGmpAppId(EventCallback eventCallback) { eventCallback.setResult(null); }
        @Override public void getCachedAppInstanceId(EventCallback eventCallback) { eventCallback.setResult(null); }
        @Override public void generateEventId(EventCallback eventCallback) { eventCallback.setResult(null); }
        @Override public void getCurrentScreenName(EventCallback eventCallback) { eventCallback.setResult(null); }
        @Override public void getCurrentScreenClass(EventCallback eventCallback) { eventCallback.setResult(null); }
        @Override public void getConditionalUserProperties(String origin, String prefix, EventCallback eventCallback) { eventCallback.setResult(null); }
        @Override public void getMaxUserProperties(String origin, EventCallback eventCallback) { eventCallback.setResult(null); }
        @Override public void getUserProperties(String origin, String prefix, boolean includeInternal, EventCallback eventCallback) { eventCallback.setResult(null); }
        @Override public void setUserProperty(String name, String value, ProxyResult proxyResult, boolean autoLogged, long timestamp) { }
        @Override public void setConditionalUserProperty(Bundle bundle, long timestamp) { }
        @Override public void logEventWithElapsedTime(String origin, String name, Bundle bundle, boolean autoLogged, boolean forced, long timestamp, long elapsedTime) { }
    }
}
