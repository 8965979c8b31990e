// Stand-in for a renamed Material/androidx internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Kind 1 (the only one built): offers "dismiss" on the sheet while the dialog is cancelable. */
public final class SheetDelegate extends AccessibilityDelegateCompat {
    public final BottomSheetDialogImpl dialog;
    public final byte kind;

    public SheetDelegate(BottomSheetDialogImpl dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (this.dialog.indicatorShown) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
            info.setDismissable(true);
        } else {
            info.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && this.dialog.indicatorShown) {
            this.dialog.cancel();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
