package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Callback that receives the result of a launched activity or intent sender.
 */
public interface SignatureInfo extends ActivityResultCallback {
}
