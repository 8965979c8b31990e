/*
 * Runs one of five measurement queries on the owning service's api object and delivers the answer
 * through a BlockingResult. The kind byte is fixed at construction and chooses the query. execute
 * passes the callback straight to the chosen api call, and onError answers the same callback with
 * null. A caller waiting on that BlockingResult therefore gets a reply from either path.
 */
package unnamed;

import java.util.Objects;

public final class AnalyticsTask extends ServiceTask {
    public final byte kind;
    public final MeasurementService owner;
    public final BlockingResult callback;

    /**
     * Each kind branch stores the same callback and owner, and passes parent to
     * Objects.requireNonNull before keeping it, so a null parent throws NullPointerException.
     */
    public AnalyticsTask(MeasurementService parent, BlockingResult callback, byte type) {
        super(parent, true);
        this.kind = type;
        if (kind != 1) {
            if (kind != 2) {
                this.callback = callback;
                Objects.requireNonNull(parent);
                this.owner = parent;
            } else {
                this.callback = callback;
                Objects.requireNonNull(parent);
                this.owner = parent;
            }
        } else {
            this.callback = callback;
            Objects.requireNonNull(parent);
            this.owner = parent;
        }
    }

    /**
     * Stores parent as owner without the null check done by the three-argument constructor.
     */
    public AnalyticsTask(MeasurementService parent, BlockingResult callback, byte type, boolean skipNullCheck) {
        super(parent, true);
        this.kind = type;
        this.callback = callback;
        this.owner = parent;
    }

    @Override
    public final void execute() {
        // Kind 0 asks for the GMP app id, 1 the cached app instance id, 2 a newly generated event
        // id and 3 the current screen name. Any other value, such as 4 or -1, falls to the screen
        // class query. In every branch the api is first passed to CursorUtil.checkNotNull.
        switch (kind) {
            case 0: {
                MeasurementApi api = owner.api;
                CursorUtil.checkNotNull(api);
                api.getGmpAppId(callback);
                break;
            }
            case 1: {
                MeasurementApi api = owner.api;
                CursorUtil.checkNotNull(api);
                api.getCachedAppInstanceId(callback);
                break;
            }
            case 2: {
                MeasurementApi api = owner.api;
                CursorUtil.checkNotNull(api);
                api.generateEventId(callback);
                break;
            }
            case 3: {
                MeasurementApi api = owner.api;
                CursorUtil.checkNotNull(api);
                api.getCurrentScreenName(callback);
                break;
            }
            default: {
                MeasurementApi api = owner.api;
                CursorUtil.checkNotNull(api);
                api.getCurrentScreenClass(callback);
            }
        }
    }

    @Override
    public final void onError() {
        byte taskKind = kind;
        BlockingResult resultCallback = callback;
        // Every kind answers with null, so whoever waits on the callback receives null instead of
        // a value.
        switch (taskKind) {
            case 0:
                resultCallback.setResult(null);
                return;
            case 1:
                resultCallback.setResult(null);
                return;
            case 2:
                resultCallback.setResult(null);
                return;
            case 3:
                resultCallback.setResult(null);
                return;
            default:
                resultCallback.setResult(null);
                return;
        }
    }
}
