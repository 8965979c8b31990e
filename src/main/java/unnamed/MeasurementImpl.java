/*
 * Turns the platform MeasurementManager's receiver-based calls into suspending calls. Each public
 * method hands its arguments and the caller's continuation to a static $suspendImpl helper. The
 * status, source and trigger helpers wrap the intercepted continuation in a SuspendedCall, pass
 * the manager an InlineExecutor and a ResultReceiver bound to that call, and return the call's
 * result. The web-trigger helper instead starts a SuspendBlock in a ScopeContinuation built from
 * the caller's context.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementImpl extends CryptoUtil {

    @Override
    public Object getMeasurementApiStatus(ContextCallback b) {
        return getMeasurementApiStatus$suspendImpl(this, b);
    }

    @Override
    public Object registerSource(Uri uri, InputEvent event, ContextCallback callback) {
        return registerSource$suspendImpl(this, uri, event, callback);
    }

    @Override
    public Object registerTrigger(Uri uri, ContextCallback callback) {
        return registerTrigger$suspendImpl(this, uri, callback);
    }

    public Object registerWebSource(WebSourceRequest request, ContextCallback b) {
        return registerWebSource$suspendImpl(this, request, b);
    }

    public Object registerWebTrigger(WebTriggerRequest request, ContextCallback b) {
        return registerWebTrigger$suspendImpl(this, request, b);
    }

    public Object registerAppSources(AppSourcesRequest request, ContextCallback b) {
        return registerAppSources$suspendImpl(this, request, b);
    }

    public Object registerAppTriggers(AppTriggersRequest request, ContextCallback b) {
        return registerAppTriggers$suspendImpl(this, request, b);
    }

    /**
     * Every manager request in the helpers goes through this instance, which is set once in the
     * constructor.
     */
    public final MeasurementManager measurementManager;

    public MeasurementImpl(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }

    /**
     * Returns call.getResult() unchanged: either the suspension marker or the status value itself.
     * Unlike the register helpers, it does not map the result to Done.INSTANCE, because the status
     * is what the caller asks for.
     */
    public static Object getMeasurementApiStatus$suspendImpl(MeasurementImpl impl, ContextCallback callback) {
        SuspendedCall call = new SuspendedCall(1, AbstractNode.intercept(callback));
        // The call is initialized before the receiver is handed to the manager, so it is ready
        // however soon the manager reports through the receiver.
        call.init();
        impl.measurementManager.getMeasurementApiStatus(new InlineExecutor((byte) 2), new ResultReceiver(call));
        return call.getResult();
    }

    public static Object registerSource$suspendImpl(MeasurementImpl impl, Uri uri, InputEvent event, ContextCallback callback) {
        SuspendedCall call = new SuspendedCall(1, AbstractNode.intercept(callback));
        call.init();
        impl.measurementManager.registerSource(uri, event, new InlineExecutor((byte) 2), new ResultReceiver(call));
        Object result = call.getResult();
        // Registration yields no value, so a result that completes without suspending becomes
        // Done.INSTANCE.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Done.INSTANCE;
    }

    /**
     * Follows the same pattern as registerSource: the receiver resumes the call, and a result that
     * returns without suspending is replaced by Done.INSTANCE.
     */
    public static Object registerTrigger$suspendImpl(MeasurementImpl impl, Uri uri, ContextCallback callback) {
        SuspendedCall call = new SuspendedCall(1, AbstractNode.intercept(callback));
        call.init();
        impl.measurementManager.registerTrigger(uri, new InlineExecutor((byte) 2), new ResultReceiver(call));
        Object result = call.getResult();
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Done.INSTANCE;
    }

    public static Object registerWebSource$suspendImpl(MeasurementImpl impl, WebSourceRequest request, ContextCallback callback) {
        new SuspendedCall(1, AbstractNode.intercept(callback)).init();
        MeasurementManager manager = impl.measurementManager;
        throw null;
    }

    public static Object registerWebTrigger$suspendImpl(MeasurementImpl impl, WebTriggerRequest request, ContextCallback callback) {
        // The block captures this instance, and the scope continuation reuses the caller's
        // continuation and its context, so the started block resumes the original caller.
        SuspendBlock block = new SuspendBlock(impl, null, (byte) 1);
        ScopeContinuation scope = new ScopeContinuation(callback, callback.getContext());
        // The marker check below passes suspension through unchanged, and any completed value
        // becomes Done.INSTANCE.
        Object result = CoroutineStarter.startInScope(scope, scope, block);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Done.INSTANCE;
    }

    public static Object registerAppSources$suspendImpl(MeasurementImpl impl, AppSourcesRequest request, ContextCallback callback) {
        new SuspendedCall(1, AbstractNode.intercept(callback)).init();
        MeasurementManager manager = impl.measurementManager;
        throw null;
    }

    public static Object registerAppTriggers$suspendImpl(MeasurementImpl impl, AppTriggersRequest request, ContextCallback callback) {
        new SuspendedCall(1, AbstractNode.intercept(callback)).init();
        MeasurementManager manager = impl.measurementManager;
        throw null;
    }

}
