package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/** The activity every screen builds on. */
public abstract class BaseActivity extends AppCompatActivity {

    /** Registers for an activity result; call it before the activity starts. */
    public final <I, O> ActivityResultLauncher<I> createLoader(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
