// Stand-in for a renamed androidx internal that the decompiled copies name: builds a collection
// item's accessibility info.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class io0 {

    public static AccessibilityNodeInfo.CollectionItemInfo u(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected);
    }
}
