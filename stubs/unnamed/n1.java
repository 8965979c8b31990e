// Stand-in for a renamed androidx internal (an accessibility delegate) that the decompiled copies
// name: a View.AccessibilityDelegate whose node info goes through d(), with the plain delegate in a
// for the defaults.
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class n1 extends View.AccessibilityDelegate {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    public abstract void d(View host, s1 info);

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        d(host, new s1(info));
    }
}
