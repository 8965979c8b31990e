/*
 * Base for pager adapters: subclasses must supply instantiateItem and should override destroyItem,
 * which throws otherwise.
 */
package unnamed;

import android.database.DataSetObservable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PageAdapterBase {

	public final DataSetObservable observable = new DataSetObservable();

	public abstract Object instantiateItem(ViewPager pager, int position);

	public void destroyItem(Object pageObject) {
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	public void startUpdate() {

	}

	/**
	 * Fixed at two pages unless overridden.
	 */
	public int getCount() {
		return 2;
	}

	public boolean isViewFromObject(View view, Object pageObject) {
		// Assumes every page object is a BaseFragment and matches when its root view is the given
		// view.
		return ((BaseFragment)pageObject).getView() == view;
	}

	public CharSequence getPageTitle(int position) {
		return null;
	}

	public void setPrimaryItem(Object pageObject) {

	}

	public void finishUpdate(ViewPager pager) {

	}
}
