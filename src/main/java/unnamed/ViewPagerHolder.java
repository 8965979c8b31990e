/*
 * PagerListener that only keeps a final reference to the given ViewPager.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerHolder implements PagerListener {
    public final ViewPager pager;

    public ViewPagerHolder(ViewPager pager) {
        this.pager = pager;
    }
}
