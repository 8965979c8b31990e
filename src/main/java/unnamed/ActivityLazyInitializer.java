/*
 * Builds one of several activity-related values on demand, chosen by the mode byte given at
 * construction. Mode 0 makes a DataKey from the application, the activity and its intent extras.
 * Mode 1 reports the activity fully drawn. Mode 2 hands the activity's lazyState and a mode-1
 * instance of this class to om0. Any other mode builds a BackPressDispatcher.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLazyInitializer extends LambdaBase implements ValueProvider3 {
    public final byte mode;
    public final BaseActivity activity;

    public ActivityLazyInitializer(BaseActivity activity, byte mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte i = this.mode;
        BaseActivity it = this.activity;
        switch (i) {
            case 0:
                // Extras are null when the activity has no intent.
                return new DataKey(it.getApplication(), it, (it.getIntent() != null ? it.getIntent().getExtras() : null));
            case 1:
                it.reportFullyDrawn();
                return ji2.a;
            case 2:
                return new om0(it.lazyState, new ActivityLazyInitializer(it, (byte) 1));
            default:
                // On API 33 and above the dispatcher is also handed to follow-up work, either
                // posted to the main looper or run through the activity's executor.
                BackPressDispatcher backPressDispatcher = new BackPressDispatcher(new FallbackAction(it, (byte) 1));
                if (Build.VERSION.SDK_INT >= 33) {
                    // registration must happen on the main thread
                    if (!ListUtils.safeEquals(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(it, backPressDispatcher, (byte) 14));
                    } else {
                        it.executor.execute(new ExecuteRunnable(backPressDispatcher, it, (byte) 0));
                    }
                }
                // When the work is posted, the dispatcher is returned before that task runs.
                return backPressDispatcher;
        }
    }
}
