package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** The activity every screen builds on. */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleOwner {

    /** The screen's lifecycle as the app's own observers follow it; it moves with the activity's. */
    public final LifecycleTracker lifecycle = new LifecycleTracker(this);

    {
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
                lifecycle.moveTo(LifecycleState.valueOf(event.getTargetState().name()));
            }
        });
    }

    /** Registers for an activity result; call it before the activity starts. */
    public final <I, O> ActivityResultLauncher<I> createLoader(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
