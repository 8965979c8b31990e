/*
 * Wraps an InputConnection so that rich content committed by a keyboard is offered first to a
 * TaskRouter. It reaches the wrapped connection only when the router declines it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitInputConnection extends InputConnectionWrapper {
    public final TaskRouter callback;

    public ContentCommitInputConnection(InputConnection target, TaskRouter callback) {
        super(target, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        TypedHolder typedHolder;
        boolean z;
        // InputContentInfoCompat.wrap is only used from API 25 on. Below that, or for null info,
        // the router receives a null holder.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            typedHolder = null;
        } else {
            typedHolder = new TypedHolder(InputContentInfoCompat.wrap(inputContentInfo), (byte) 22);
        }
        // A true from the router means the content was consumed; otherwise the original, unwrapped
        // info goes to the wrapped connection.
        if (this.callback.onCommitContent(typedHolder, i, bundle)) {
            z = true;
        } else {
            z = super.commitContent(inputContentInfo, i, bundle);
        }
        return z;
    }
}
