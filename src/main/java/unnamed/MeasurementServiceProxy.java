/*
 * Client-side Binder proxy for MeasurementService. Each call that sends data takes a fresh Parcel
 * from obtainParcel, writes its arguments in a fixed order and passes it to transact with its own
 * transaction code. Strings and longs use Parcel's own writers and booleans go in as int 1 or 0.
 * Bundles and other parcelables go through ParcelCodec.writeParcelable. Callback objects go
 * through ParcelCodec.writeBinder, so the remote side can call back through them. Binder data is
 * read back by position, so each method's write order and code must match what the receiving side
 * expects.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class MeasurementServiceProxy extends BinderProxyBase implements MeasurementService {
    /**
     * The IBinder, descriptor and flag byte go straight to BinderProxyBase, which supplies
     * obtainParcel and transact.
     */
    public MeasurementServiceProxy(IBinder iBinder, String descriptor, byte b) {
        super(iBinder, descriptor, b);
    }

    /**
     * Begin and end exposure use the same layout, ad unit id then timestamp, and differ only in
     * transaction code; swapping the codes would send the other event.
     */
    @Override
    public final void beginAdUnitExposure(String adUnitId, long timestamp) {
        Parcel parcel = obtainParcel();
        parcel.writeString(adUnitId);
        parcel.writeLong(timestamp);
        transact(parcel, 23);
    }

    /**
     * Clearing a conditional property writes name, origin and then the Bundle; setting one writes
     * only a Bundle and a timestamp.
     */
    @Override
    public final void clearConditionalUserProperty(String name, String origin, Bundle bundle) {
        Parcel parcel = obtainParcel();
        parcel.writeString(name);
        parcel.writeString(origin);
        ParcelCodec.writeParcelable(parcel, bundle);
        transact(parcel, 9);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId, long timestamp) {
        Parcel parcel = obtainParcel();
        parcel.writeString(adUnitId);
        parcel.writeLong(timestamp);
        transact(parcel, 24);
    }

    /**
     * These getters return void. The only payload is the EventCallback binder, which the remote
     * side can call to deliver the value.
     */
    @Override
    public final void generateEventId(EventCallback eventCallback) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeBinder(parcel, eventCallback);
        transact(parcel, 22);
    }

    @Override
    public final void getCachedAppInstanceId(EventCallback eventCallback) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeBinder(parcel, eventCallback);
        transact(parcel, 19);
    }

    @Override
    public final void getConditionalUserProperties(String origin, String prefix, EventCallback eventCallback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(origin);
        parcel.writeString(prefix);
        ParcelCodec.writeBinder(parcel, eventCallback);
        transact(parcel, 10);
    }

    @Override
    public final void getCurrentScreenClass(EventCallback eventCallback) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeBinder(parcel, eventCallback);
        transact(parcel, 17);
    }

    @Override
    public final void getCurrentScreenName(EventCallback eventCallback) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeBinder(parcel, eventCallback);
        transact(parcel, 16);
    }

    @Override
    public final void getGmpAppId(EventCallback eventCallback) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeBinder(parcel, eventCallback);
        transact(parcel, 21);
    }

    @Override
    public final void getMaxUserProperties(String origin, EventCallback eventCallback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(origin);
        ParcelCodec.writeBinder(parcel, eventCallback);
        transact(parcel, 6);
    }

    /**
     * includeInternal is written as an int, 1 for true and 0 for false, between the prefix string
     * and the callback binder.
     */
    @Override
    public final void getUserProperties(String origin, String prefix, boolean includeInternal, EventCallback eventCallback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(origin);
        parcel.writeString(prefix);
        ClassLoader classLoader = ParcelCodec.classLoader;
        parcel.writeInt(includeInternal ? 1 : 0);
        ParcelCodec.writeBinder(parcel, eventCallback);
        transact(parcel, 5);
    }

    @Override
    public final void initialize(ProxyResult proxyResult, InitParams initParams, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeBinder(parcel, proxyResult);
        ParcelCodec.writeParcelable(parcel, initParams);
        parcel.writeLong(timestamp);
        transact(parcel, 1);
    }

    /**
     * Seven fields in order: origin, name, bundle, the two flags as 1/0 ints, then timestamp and
     * elapsedTime as longs.
     */
    @Override
    public final void logEventWithElapsedTime(String origin, String name, Bundle bundle, boolean autoLogged, boolean forced, long timestamp, long elapsedTime) {
        Parcel parcel = obtainParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelCodec.writeParcelable(parcel, bundle);
        parcel.writeInt(autoLogged ? 1 : 0);
        parcel.writeInt(forced ? 1 : 0);
        parcel.writeLong(timestamp);
        parcel.writeLong(elapsedTime);
        transact(parcel, 59);
    }

    /**
     * The level int leads, followed by the message and the three result binders in argument order.
     */
    @Override
    public final void logHealthData(int level, String message, ProxyResult proxyResult, ProxyResult proxyResult2, ProxyResult proxyResult3) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(level);
        parcel.writeString(message);
        ParcelCodec.writeBinder(parcel, proxyResult);
        ParcelCodec.writeBinder(parcel, proxyResult2);
        ParcelCodec.writeBinder(parcel, proxyResult3);
        transact(parcel, 33);
    }

    /**
     * The activity lifecycle calls write ActivityInfo first and the timestamp last. The created
     * call adds a Bundle between them, and the save-instance-state call adds a callback binder
     * there.
     */
    @Override
    public final void onActivityCreatedByScionActivityInfo(ActivityInfo activityInfo, Bundle bundle, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, activityInfo);
        ParcelCodec.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        transact(parcel, 53);
    }

    @Override
    public final void onActivityDestroyedByScionActivityInfo(ActivityInfo activityInfo, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, activityInfo);
        parcel.writeLong(timestamp);
        transact(parcel, 54);
    }

    @Override
    public final void onActivityPausedByScionActivityInfo(ActivityInfo activityInfo, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, activityInfo);
        parcel.writeLong(timestamp);
        transact(parcel, 55);
    }

    @Override
    public final void onActivityResumedByScionActivityInfo(ActivityInfo activityInfo, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, activityInfo);
        parcel.writeLong(timestamp);
        transact(parcel, 56);
    }

    @Override
    public final void onActivitySaveInstanceStateByScionActivityInfo(ActivityInfo activityInfo, EventCallback eventCallback, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, activityInfo);
        ParcelCodec.writeBinder(parcel, eventCallback);
        parcel.writeLong(timestamp);
        transact(parcel, 57);
    }

    @Override
    public final void onActivityStartedByScionActivityInfo(ActivityInfo activityInfo, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, activityInfo);
        parcel.writeLong(timestamp);
        transact(parcel, 51);
    }

    @Override
    public final void onActivityStoppedByScionActivityInfo(ActivityInfo activityInfo, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, activityInfo);
        parcel.writeLong(timestamp);
        transact(parcel, 52);
    }

    /**
     * The upload request is written as a binder rather than parcelled, so the remote side can call
     * back into it.
     */
    @Override
    public final void retrieveAndUploadBatches(UploadRequest uploadRequest) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeBinder(parcel, uploadRequest);
        transact(parcel, 58);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        transact(parcel, 8);
    }

    /**
     * screenName precedes screenClass after the ActivityInfo; both are plain strings, so swapping
     * them would not be detected here.
     */
    @Override
    public final void setCurrentScreenByScionActivityInfo(ActivityInfo activityInfo, String screenName, String screenClass, long timestamp) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeParcelable(parcel, activityInfo);
        parcel.writeString(screenName);
        parcel.writeString(screenClass);
        parcel.writeLong(timestamp);
        transact(parcel, 50);
    }

    @Override
    public final void setDataCollectionEnabled(boolean enabled) {
        throw null;
    }

    /**
     * autoLogged sits between the result binder and the timestamp as a 1/0 int.
     */
    @Override
    public final void setUserProperty(String name, String value, ProxyResult proxyResult, boolean autoLogged, long timestamp) {
        Parcel parcel = obtainParcel();
        parcel.writeString(name);
        parcel.writeString(value);
        ParcelCodec.writeBinder(parcel, proxyResult);
        parcel.writeInt(autoLogged ? 1 : 0);
        parcel.writeLong(timestamp);
        transact(parcel, 4);
    }

    /**
     * Shares the leading layout of initialize (callback binder, params, timestamp) and appends
     * elapsedTime as a long under its own code.
     */
    @Override
    public final void initializeWithElapsedTime(ProxyResult proxyResult, InitParams initParams, long timestamp, long elapsedTime) {
        Parcel parcel = obtainParcel();
        ParcelCodec.writeBinder(parcel, proxyResult);
        ParcelCodec.writeParcelable(parcel, initParams);
        parcel.writeLong(timestamp);
        parcel.writeLong(elapsedTime);
        transact(parcel, 60);
    }
}
