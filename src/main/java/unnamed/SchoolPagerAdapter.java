/*
 * Pages a ViewPager between two views the activity has already built: firstView at position 0 and
 * secondView at any other position. Pages are added to and removed from the container when the
 * pager asks, and each page view is also its own key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.gallatec.qualera.SchoolAdviserActivity;

/**
 * The school adviser's two pages: the course choice and the institutions offering it.
 */
public final class SchoolPagerAdapter extends PagerAdapter {
    public final SchoolAdviserActivity activity;

    public SchoolPagerAdapter(SchoolAdviserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = position == 0 ? activity.firstView : activity.secondView;
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public final boolean isViewFromObject(View view, Object page) {
        // A plain identity check is enough because instantiateItem returns the page view itself as
        // the key.
        return view == page;
    }
}
