package unnamed;

import android.graphics.RectF;

/**
 * One tab of a NiceTabView: its label and its bounds in content coordinates, set by layoutTabs.
 */
public final class TabItem {
    public String label = "";
    public RectF bounds = new RectF();
}
