// Stand-in for a renamed androidx internal (accessibility node info) that the decompiled copies
// name: wraps the platform node info in a.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class s1 {
    public final AccessibilityNodeInfo a;

    public s1(AccessibilityNodeInfo a) {
        this.a = a;
    }

    /** Sets the node's place in its collection. */
    public final void h(AccessibilityNodeInfo.CollectionItemInfo itemInfo) {
        this.a.setCollectionItemInfo(itemInfo);
    }
}
