/*
 * Draws a sideways-scrolling strip of text tabs, each with a focus or unfocus fill, plus a
 * highlighted current tab with a bar beneath it. layoutTabs measures the labels into bounds in
 * content coordinates, and onDraw, tabAt and setCurrentTabIndex shift those bounds by
 * scrollOffset. Touches go to a TouchGestureHandler wired to a TabTouchListener, and tabAt turns a
 * point into a tab index. layoutTabs runs again only while layoutValid is false, so items added to
 * the live list from getItems get bounds after it is cleared or layoutTabs is called.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import com.gallatec.ncee.R;
import unnamed.ResourceColors;
import unnamed.ResultDispatcher;
import unnamed.TabItem;
import unnamed.TabTouchListener;
import unnamed.TouchGestureHandler;

public class NiceTabView extends AppCompatTextView {

	/**
	 * Horizontal scroll in pixels, subtracted from every tab's x; layoutTabs keeps it between 0
	 * and contentWidth minus the view width.
	 */
	public float scrollOffset = 0;
	public int focusColor = Color.parseColor("#F5F5F5");
	public int unfocusColor = Color.TRANSPARENT;
	public int indicatorColor = Color.GREEN;
	public float outlineWidth = 3;
	public Paint fillPaint;
	public TextPaint textPaint;


	/**
	 * Tabs in display order; layoutTabs fills in the bounds of each item.
	 */
	public final ArrayList<TabItem> items = new ArrayList<>();
	public TouchGestureHandler touchHandler;

	public ResultDispatcher tabChangedListener = null;
	/**
	 * currentTabIndex gets the indicator text colour and the bar; focusedTabIndex gets the focus
	 * fill, and -1 means no tab has it.
	 */
	public int currentTabIndex = 0;
	public int focusedTabIndex = -1;
	public boolean layoutValid = false;

	public NiceTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.NiceView, 0, 0);
		// One dp in pixels, so a missing attribute leaves an outline of 3 dp.
		float pt1 = 1 * getResources().getDisplayMetrics().density;
		try {
			focusColor = arr.getColor(13, focusColor);
			unfocusColor = arr.getColor(37, unfocusColor);
			indicatorColor = arr.getColor(17, indicatorColor);
			outlineWidth = arr.getDimension(26, pt1 * outlineWidth);
		} finally {
			arr.recycle();
		}
		init();
	}

	public final void init() {
		fillPaint = new Paint();
		fillPaint.setColor(focusColor);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		touchHandler = new TouchGestureHandler(this, new TabTouchListener(this, (byte) 3));
	}

	public float contentWidth = 0;

	/**
	 * Places the tabs end to end from x = 0, each as wide as its label plus the left padding on
	 * both sides, and as tall as the view. Example: labels 60 and 90 px wide with padding 12 give
	 * bounds 0..84 and 84..198, so contentWidth is 198.
	 */
	public final void layoutTabs() {
		contentWidth = 0;
		Typeface typeface = getTypeface();
		textPaint.setTypeface(typeface);
		textPaint.setTextSize(getTextSize());
		textPaint.setColor(getCurrentTextColor());

		float x = 0;
		for (TabItem item : items) {
			int boundWidth = getWidth();
			int boundHeight = getHeight();
			int paddingLeft = getPaddingLeft();
			int paddingTop = getPaddingTop();
			Size size = ResourceColors.measureText(textPaint, item.label);
			RectF rect = new RectF();
			rect = new RectF(x, 0, size.getWidth() + 2 * paddingLeft + x, 0 + boundHeight);
			item.bounds = rect;
			x = rect.right;
		}
		contentWidth = x;

		// Math.max is applied last, so when the tabs fit the offset is 0. Example: contentWidth
		// 198 in a 150 px view allows offsets 0 to 48.
		scrollOffset = Math.max(0, Math.min(scrollOffset, contentWidth - getWidth()));

		// A layout done before the view has a height counts as invalid, so the next draw measures
		// again.
		layoutValid = getHeight() > 0;
	}

	public int getCurrentTabIndex() {
		return currentTabIndex;
	}

	public int getFocusColor() {
		return focusColor;
	}

	public int getIndicatorColor() {
		return indicatorColor;
	}

	public List<TabItem> getItems() {
		return items;
	}

	public float getOutlineWidth() {
		return outlineWidth;
	}

	public int getUnfocusColor() {
		return unfocusColor;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		if (!layoutValid) {
			layoutTabs();
		}
		Typeface typeface = getTypeface();
		textPaint.setTypeface(typeface);
		textPaint.setTextSize(getTextSize());
		textPaint.setColor(getCurrentTextColor());

		int index = 0;
		Matrix matrix = new Matrix();
		matrix.postTranslate(-scrollOffset, 0);
		// concat adds the scroll translation to the canvas matrix; the save/restore around the tabs
		// puts the view's matrix back. Bounds are in content coordinates and are shifted by the
		// scroll offset.
		canvas.save();
		canvas.concat(matrix);
		for (TabItem item : items) {
			RectF rect = item.bounds;
			// A colour value of 0 skips that fill.
			if (index == focusedTabIndex) {
				if (0 != focusColor) {
					fillPaint.setColor(focusColor);
					fillPaint.setStyle(Paint.Style.FILL);
					canvas.drawRect(rect, fillPaint);
				}
			} else {
				if (0 != unfocusColor) {
					fillPaint.setColor(unfocusColor);
					fillPaint.setStyle(Paint.Style.FILL);
					canvas.drawRect(rect, fillPaint);
				}
			}
			textPaint.setColor(index == currentTabIndex ? indicatorColor : getCurrentTextColor());
			// drawText restores the canvas it changed, so the fills and bar that follow still use
			// the scroll translation.
			ResourceColors.drawText(canvas, item.label, textPaint, rect, matrix);
			if (index == currentTabIndex) {
				// draw indicator line
				RectF bottomLineRect = new RectF(rect.left, rect.bottom - this.outlineWidth, rect.right, rect.bottom);
				fillPaint.setColor(indicatorColor);
				fillPaint.setStyle(Paint.Style.FILL);
				canvas.drawRect(bottomLineRect, fillPaint);
			}

			index++;
		}
		canvas.restore();
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		ViewParent parent = getParent();
		// Keeps the parent from intercepting so sideways drags reach the handler; every event is
		// consumed.
		parent.requestDisallowInterceptTouchEvent(true);
		touchHandler.handleTouch(event);
		return true;
	}

	/**
	 * Tests a point in view coordinates against each tab shifted by scrollOffset; returns the
	 * first hit, or -1 for a miss or an empty list.
	 */
	public final int tabAt(float x, float y) {
		int index = 0;
		if (0 != items.size()) {
			for (TabItem item : items) {
				RectF rect = item.bounds;
				RectF boundRect = new RectF(rect.left - scrollOffset, rect.top, rect.right - scrollOffset, rect.bottom);
				if (boundRect.contains(x, y)) {
					return index;
				}
				index++;
			}
		}
		return -1;
	}

	public void setCurrentTabIndex(int index) {
		// Clamps the index into the list: -3 becomes 0, and 10 with 4 tabs becomes 3; an empty
		// list stores 0 and returns.
		currentTabIndex = 0 == items.size() ? 0 : (Math.max(0, Math.min(index, items.size() - 1)));
		if (items.isEmpty()) {
			return;
		}
		if (!layoutValid) {
			layoutTabs();
		}
		TabItem item = items.get(currentTabIndex);
		RectF rect = item.bounds;
		RectF boundRect = new RectF(rect.left - scrollOffset, rect.top, rect.right - scrollOffset, rect.bottom);

		RectF screenRect = new RectF(0, 0, getWidth(), getHeight());
		// A tab that is not fully on screen is scrolled by its overhang toward the nearer edge.
		// Example: a tab shown at 140..200 in a 150 px view adds 50 to scrollOffset, and one at
		// -30..40 subtracts 30.
		if (!screenRect.contains(boundRect)) {
			if (boundRect.left > 0) {
				scrollOffset += boundRect.right - screenRect.right;
			} else {
				scrollOffset += boundRect.left - screenRect.left;
			}
		}
		invalidate();
	}

	/**
	 * These setters only store values; the next draw uses them.
	 */
	public void setFocusColor(int focusColor) {
		this.focusColor = focusColor;
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
	}

	public void setOutlineWidth(float outlineWidth) {
		this.outlineWidth = outlineWidth;
	}

	public void setUnfocusColor(int unfocusColor) {
		this.unfocusColor = unfocusColor;
	}

	/**
	 * Selects the first tab whose label equals name; an unknown name leaves the selection
	 * unchanged.
	 */
	public void setCurrentTabIndex(String name) {
		int result = -1;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).label.equals(name)) {
				result = i;
				break;
			}
		}
		if (result >= 0) {
			setCurrentTabIndex(result);
		}
	}

	public NiceTabView(Context context) {
		super(context);
		init();
	}


}
