package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Takes the callback that receives a profile update and returns the loader that serves it.
 */
public interface ResultHandler {
    ActivityResultLauncher handleProfile(ResultDispatcher updateCallback);
}
