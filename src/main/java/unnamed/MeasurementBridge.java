/*
 * Implements MeasurementInterface by turning each call into a task enqueued on a
 * MeasurementService. Setters and loggers enqueue and return at once. Getters hand a
 * BlockingResult to their task, wait a bounded time in await, and convert the answer with
 * BlockingResult.castTo. Three of them replace a null answer with a default: an empty list, 25, or
 * an empty map.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements MeasurementInterface
{
    public final MeasurementService service;

    public MeasurementBridge(MeasurementService service) {this.service = service;}

    @Override public String getAppInstanceId()
    {
        BlockingResult result = new BlockingResult();
        service.enqueue(new AnalyticsTask(service, result, (byte) 3, false));
        // Waits at most 500 ms for the task to fill result before converting it to a String.
        return (String) BlockingResult.castTo(result.await(500L), String.class);
    }

    @Override public String getGmpAppId()
    {
        BlockingResult result = new BlockingResult();
        service.enqueue(new AnalyticsTask(service, result, (byte) 4, false));
        return (String) BlockingResult.castTo(result.await(500L), String.class);
    }

    @Override public void storeBundle(Bundle data)
    {
        service.enqueue(new StoreBundleTask(service, data, (byte) 1));
    }

    @Override public void deleteUserProperty(String name) { service.enqueue(new UserPropertyTask(service, name, (byte) 1)); }

    @Override public void logEvent(String origin, String name, Bundle parameters)
    {
        service.enqueue(new ConditionalPropertyTask(service, origin, name, parameters, true));
    }

    @Override public void setUserIdentifier(String userIdentifier)
    {
        service.enqueue(new UserPropertyTask(service, userIdentifier, (byte) 0));
    }

    @Override public long getCurrentTimeMillis() { return service.currentTimeMillis(); }
    /**
     * Enqueues an EventTask in mode 0. The blocking lookup below uses the same task type in mode
     * 1, with a BlockingResult instead of a bundle.
     */
    @Override public void setConditionalProperty(String origin, String name, Bundle conditionalProperty) { service.enqueue(new EventTask(service, origin, name, conditionalProperty, (byte) 0)); }

    @Override public List getConditionalUserProperties(String origin, String propertyName)
    {
        BlockingResult result = new BlockingResult();
        service.enqueue(new EventTask(service, origin, propertyName, result, (byte) 1));

        // A null answer after the wait of up to 5000 ms becomes an empty list, so this method
        // never returns null.
        List conditionalProperties = (List) BlockingResult.castTo(result.await(5000L), List.class);
        return conditionalProperties == null ? Collections.emptyList() : conditionalProperties;
    }

    @Override public int getMaxUserProperties(String origin)
    {
        BlockingResult result = new BlockingResult();
        service.enqueue(new MaxUserPropertiesTask(service, origin, result, (byte) 1));

        Integer maxUserProperties = (Integer) BlockingResult.castTo(result.await(10000L), Integer.class);
        // A null answer after the wait of up to 10000 ms is replaced by 25.
        return maxUserProperties == null ? 25 : maxUserProperties;
    }

    @Override public String getAppIdentifier()
    {
        BlockingResult result = new BlockingResult();
        service.enqueue(new AnalyticsTask(service, result, (byte) 1));
        // Unlike the other getters, this one waits only 50 ms and builds its task with the
        // three-argument constructor.
        return (String) BlockingResult.castTo(result.await(50L), String.class);
    }

    @Override public String getAppName()
    {
        BlockingResult result = new BlockingResult();
        service.enqueue(new AnalyticsTask(service, result, (byte) 0));
        return (String) BlockingResult.castTo(result.await(500L), String.class);
    }

    @Override public Map getUserProperties(String origin, String propertyName, boolean includeInternal)
    {
        BlockingResult result = new BlockingResult();
        service.enqueue(new ConditionalPropertyTask(service, origin, propertyName, includeInternal, result));

        BaseBundle userProperties = result.await(5000L);
        // A null or empty bundle returns the immutable empty map from Collections.
        if(userProperties == null || userProperties.size() == 0) return Collections.emptyMap();

        Map<String, Object> userPropertyMap = new HashMap<>(userProperties.size());

        // Copies only Double, Long and String values; values of any other type, and null values,
        // are dropped. For example, {a: 1L, b: true, c: "x"} becomes {a: 1, c: "x"}.
        for(String key : userProperties.keySet())
        {
            Object userProperty = userProperties.get(key);
            if(userProperty instanceof Double
                    || userProperty instanceof Long || userProperty instanceof String)
                userPropertyMap.put(key, userProperty);
        }
        return userPropertyMap;
    }
}
