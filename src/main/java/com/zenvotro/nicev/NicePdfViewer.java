/*
 * Shows the pages of a PdfRenderer as a vertical column fitted into the view, lets the user pan
 * through them, and draws a scroll indicator on the right edge that takes its own touches.
 * renderPages does all the drawing. It maps each page through a fitted base matrix, a per-page
 * vertical shift and the shared contentMatrix, renders the pages that meet the view into an
 * off-screen bitmap, and onDraw only copies that bitmap. scrollBy moves contentMatrix within the
 * pan limits computed by the previous render, and onTouchReleased either starts a fling or
 * schedules the indicator to hide. Detaching closes the renderer.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import unnamed.BezierCurve;
import unnamed.CacheCrypto;
import unnamed.DeferredTask;
import unnamed.DispatchRunnable5;
import unnamed.FrameTimer;
import com.gallatec.ncee.R;
import unnamed.Particle;
import unnamed.ResultDispatcher;
import unnamed.StringUtil;
import unnamed.TaggedHolder;
import unnamed.TouchGestureHandler;
import unnamed.TypedHolder;

/**
 * This view renders PDF in scrollable vertical box layout.
 */
public class NicePdfViewer extends View {

	public static final int DEFAULT_FLAGS = 0;

	/**
	 * Pan limits for the contentMatrix translation, rebuilt on every render from the first and
	 * last page bounds; scrollBy clamps each step to them.
	 */
	public float minOffsetX = 0;
	public float maxOffsetX = 0;
	public float minOffsetY = 0;
	public float maxOffsetY = 0;

	/**
	 * Content width divided by the first page's mapped width: 1 when not zoomed, 0.5 at a zoom of
	 * 2.
	 */
	public float baseScale = 1;


	/**
	 * Width of the scroll indicator in pixels; init replaces the default with 20 dp, and the
	 * indicator is four widths tall.
	 */
	public float indicatorWidth = 20;


	public final float padding = 10;
	public final int idleIndicatorColor = Color.argb(200, 0x33, 0x33, 0x33);
	public final int activeIndicatorColor = Color.argb(200, 0xE6, 0x4A, 0x19);

	/**
	 * indicatorPressed sends touches to indicatorTouchHandler until onTouchReleased clears it;
	 * indicatorVisible is set by scrollBy and decides whether renderPages paints the indicator.
	 */
	public boolean indicatorPressed = false;
	public boolean indicatorVisible = false;

	public Handler handler;
	public DispatchRunnable5 hideIndicatorTask;
	public Particle flingAnimator;

	/**
	 * Scroll range in pixels that turns the first page's displacement into indicatorFraction;
	 * stored at the end of each render.
	 */
	public float totalHeight = 0;

	public final byte pageMarginDp = 8;

	public NicePdfViewer(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Field initializers have already run here, so the colour defaults declared further down
		// serve as fallbacks; the array is recycled even if reading throws.
		TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.NiceView, 0, 0);
		try {
			pageBackgroundColor = arr.getColor(12, pageBackgroundColor);
			pageFillColor = arr.getColor(28, pageFillColor);
		} finally {
			arr.recycle();
		}
		init();
	}

	public NicePdfViewer(Context context) {
		super(context);
		init();
	}

	/**
	 * pageWidth and pageHeight divide the base scale in renderPages, so they must hold a non-zero
	 * page size whenever a renderer is set.
	 */
	public PdfRenderer pdfRenderer = null;
	public int pageWidth = 0;
	public int pageHeight = 0;

	public int pageBackgroundColor = Color.LTGRAY;
	public int pageFillColor = Color.WHITE;

	public Paint fillPaint, labelPaint;

	public Matrix contentMatrix = new Matrix();

	public TouchGestureHandler panZoomHandler = null;
	public TouchGestureHandler indicatorTouchHandler = null;

	public final float noLimit = Float.MAX_VALUE;
	public final boolean panEnabled = true;
	public final boolean zoomEnabled = true;
	public final boolean callSuperOnTouch = true;
	public final boolean flingEnabled = true;

	/**
	 * Last finished frame; each render builds a new bitmap and onDraw only copies it.
	 */
	public Bitmap frameBitmap = null;

	public final void init() {
		fillPaint = new Paint();
		fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		labelPaint = new Paint();
		labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		labelPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		labelPaint.setColor(Color.DKGRAY);
		labelPaint.setStyle(Paint.Style.FILL);
		indicatorWidth = 20 * getResources().getDisplayMetrics().density;

		// Bound to the looper of the thread that builds the view; the hide-indicator task is
		// posted here.
		handler = new Handler(Looper.myLooper());
		hideIndicatorTask = new DispatchRunnable5(this, (byte) 28);
		panZoomHandler = new TouchGestureHandler(this, new TypedHolder(this, (byte) 29));
		panZoomHandler.doubleTapEnabled = flingEnabled;
		indicatorTouchHandler = new TouchGestureHandler(this, new TaggedHolder(this, (byte) 3));
		ResultDispatcher flingListener = new ResultDispatcher(this, (byte) 13);
		// The fling animator starts at rest with its listener and frame timer wired once;
		// onTouchReleased later fills in direction, speed and curve before enabling the timer.
		Particle animator = new Particle();
		animator.angle = 0;
		animator.age = 1;
		animator.velocityY = 0;
		animator.velocityX = 0;
		animator.gravity = 1;
		animator.target = flingListener;
		animator.controller = new FrameTimer(new DeferredTask(animator, (byte) 19), 50);
		flingAnimator = animator;
	}

	/**
	 * rendering guards renderPages against re-entry, for example from the page-change callback; a
	 * call made during a render only records renderPending and its force flag, and the render runs
	 * again once at the end.
	 */
	public boolean rendering = false;
	public boolean renderPending = false;
	public boolean pendingRedrawForce = true;

	public final void onTouchReleased() {
		indicatorPressed = false;
		renderPages(true);

		// a quick swipe starts a fling, otherwise the indicator hides after a delay
		if (System.currentTimeMillis() - panZoomHandler.downTime < 500 && Math.abs(panZoomHandler.totalScroll) > CacheCrypto.displayDensity() * 50) {
			// Example: totalScroll -600 over 200 ms with displayDensity 2 gives age -1, angle 600
			// / 2 / 0.2 = 1500 per second and gravity 1500 / 1200 = 1.25, inside its 0.5 to 2
			// clamp; the 10 ms floor keeps the division finite.
			float velocity = panZoomHandler.totalScroll;
			int totalTime = (int) (System.currentTimeMillis() - panZoomHandler.downTime);
			int timeInMS = Math.max(10, totalTime);
			flingAnimator.age = velocity < 0 ? -1 : 1;
			flingAnimator.angle = Math.abs(velocity) / CacheCrypto.displayDensity() / (timeInMS / 1000f);
			flingAnimator.gravity = Math.max(0.5f, Math.min(2f, flingAnimator.angle / 1200f));
			flingAnimator.curve = new BezierCurve(new float[]{0.25f, 0.1f, 0.25f, 1f});
			if (flingAnimator.angle == 0) {
				return;
			}
			flingAnimator.velocityY = 0;
			flingAnimator.velocityX = 0;
			flingAnimator.controller.setEnabled(true);
		} else {
			// Removing any earlier post means only the latest release counts, so the indicator
			// hides 3 s after the last one.
			handler.removeCallbacks(hideIndicatorTask);
			handler.postDelayed(hideIndicatorTask, 3000);
		}
	}

	/**
	 * Rebuilds the whole frame synchronously on the calling thread and requests a redraw only when
	 * forceInvalidate is true; it returns without drawing while no renderer is set or either side
	 * of the view is under 2 px.
	 */
	public final void renderPages(boolean forceInvalidate) {
		final PdfRenderer pdfRenderer = this.pdfRenderer;
		if (pdfRenderer == null) {
			return;
		}
		if (getWidth() < 2 || getHeight() < 2) {
			return;
		}
		if (rendering) {
			renderPending = true;
			pendingRedrawForce = forceInvalidate;
			return;
		}
		rendering = true;
		final float pixelDensity = getResources().getDisplayMetrics().density;
		final float labelTextSize = labelTextSizeDp * pixelDensity;
		labelPaint.setTextSize(labelTextSize);
		final int margin = (int) (pageMarginDp * pixelDensity);

		// A new full-view bitmap per call: pages are rendered straight into it, and the canvas
		// adds fills, labels and the indicator on top.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		if (0 != pageBackgroundColor) {
			bitmap.eraseColor(pageBackgroundColor);
		}
		final Canvas canvas = new Canvas(bitmap);
		int pageCount = pdfRenderer.getPageCount();

		// Pages are clipped to the view less the side and top margins; there is no bottom margin.
		final RectF drawableRect = new RectF(margin, margin, getWidth() - margin, getHeight());
		final Rect rect = new Rect(margin, margin, getWidth() - margin, getHeight());

		final RectF contentRect = computePageBounds();
		Matrix initialMatrix = new Matrix();
		initialMatrix.postScale(((float) contentRect.width()) / pageWidth, ((float) contentRect.height()) / pageHeight);
		initialMatrix.postTranslate(contentRect.left, contentRect.top);

		int oVisibleLastPageIndex = lastVisiblePage;
		int oVisibleFirstPageIndex = firstVisiblePage;
		lastVisiblePage = -1;
		firstVisiblePage = -1;
		// Each page slot is contentRect.bottom tall, so the gap between pages equals
		// contentRect.top. Example: with contentRect from 20 to 920, page i is shifted down 920 ×
		// i before the pan is applied.
		float commonHeight = contentRect.bottom;

		minOffsetY = -commonHeight / 2;
		float totalHeight = commonHeight * (pageCount - 1);

		for (int i = 0; i < pageCount; i++) {
			Matrix matrix = new Matrix();
			// Order matters: first fit to the slot, then shift to this page's slot, then apply the
			// shared pan and zoom, so panning moves all pages together.
			matrix.postConcat(initialMatrix);
			matrix.postTranslate(0, commonHeight * i);
			matrix.postConcat(contentMatrix);

			RectF outRect = new RectF(0, 0, pageWidth, pageHeight);
			matrix.mapRect(outRect);

			// The first page fixes the horizontal limits and the top limit. With contentMatrix at
			// identity its mapped rect equals contentRect, so all three are 0 and the content
			// cannot be pulled away from the top-left.
			if (i == 0) {
				minOffsetX = contentRect.right - outRect.right;
				maxOffsetX = contentRect.left - outRect.left;
				maxOffsetY = contentRect.top - outRect.top;
				baseScale = contentRect.width() / outRect.width();

				// Scales the remaining slots by the current zoom and adds half a slot. Example: 5
				// pages with 1000 px slots and no zoom give 4000 + 500 = 4500, so page 1 scrolled
				// 2250 px up gives indicatorFraction 0.5.
				totalHeight = commonHeight * (pageCount - 1) * outRect.height() / contentRect.height() + commonHeight / 2;
				float displacement = (contentRect.bottom - outRect.bottom);
				indicatorFraction = Math.min(1, Math.max(0, displacement) / totalHeight);
			}

			if (i == (pageCount - 1)) {
				// Lets the last page scroll up until its bottom sits half a slot above
				// contentRect.bottom; this only updates when the loop reaches the last page.
				minOffsetY = contentRect.bottom - outRect.bottom - commonHeight / 2;
			}

			if (i == (pageCount - 1) && (outRect.bottom) < (contentRect.bottom)) {
				// Last page end
			}

			// firstVisiblePage and lastVisiblePage end up as the first and last indices whose
			// mapped page meets the drawable area.
			if (RectF.intersects(drawableRect, outRect)) {
				if (firstVisiblePage < 0) {
					firstVisiblePage = i;
				}
				lastVisiblePage = i;

				if (0 != pageFillColor) {
					fillPaint.setStyle(Paint.Style.FILL);
					fillPaint.setColor(pageFillColor);
					canvas.drawRect(outRect, fillPaint);
				}

				if (pdfRenderer != null && i < pdfRenderer.getPageCount()) {
					final PdfRenderer.Page page = pdfRenderer.openPage(i);
					if (null != page) {
						// Renders into the shared bitmap through the same matrix, clipped to rect;
						// each page is closed before the next is opened, since PdfRenderer allows
						// one open page at a time.
						page.render(bitmap, rect, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
						page.close();
					}
				}
				canvas.drawText("" + (i + 1) + "/" + pageCount, outRect.left + 10, outRect.bottom - 10, labelPaint);
			} else {
				// After a visible run has started, the first page that misses the area ends the
				// loop, because later pages are shifted further down.
				if (lastVisiblePage >= 0) {
					break;
				}
			}
		}
		this.totalHeight = totalHeight;
		// The indicator is part of the frame, so a change to its colour or position needs a new
		// render.
		if (indicatorVisible) {
			RectF indicatorRect = computeIndicatorRect();
			fillPaint.setColor(indicatorPressed ? activeIndicatorColor : idleIndicatorColor);
			fillPaint.setStyle(Paint.Style.FILL);
			float cornerRadius = indicatorRect.width() / 2;
			canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, fillPaint);
		}

		// The callback runs while rendering is still true, so any render it asks for is deferred
		// to the end of this one.
		boolean pageChanged = lastVisiblePage != oVisibleLastPageIndex || firstVisiblePage != oVisibleFirstPageIndex;
		if (pageChanged && null != onPageChangedEvent) {
			onPageChangedEvent.run();
		}

		// XOR with 0x00FFFFFF inverts red, green and blue and keeps alpha, across the whole frame
		// including labels and indicator.
		if (invertColors) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int size = width * height;
			int[] pixels = new int[size];
			bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
			for (int i = 0; i < size; i++) {
				pixels[i] = pixels[i] ^ 0x00FFFFFF;
			}
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		}

		frameBitmap = bitmap;

		if (forceInvalidate) {
			postInvalidate();
		}
		// Cleared before the pending rerun so that the recursive call is not deferred again.
		rendering = false;
		if (renderPending) {
			renderPending = false;
			boolean force = pendingRedrawForce;
			pendingRedrawForce = false;
			renderPages(force);
		}
	}

	/**
	 * Scroll position from 0 at the top to 1, set from the first page on each render and read by
	 * computeIndicatorRect.
	 */
	public float indicatorFraction = 0;

	public Runnable onPageChangedEvent = null;

	public Runnable getOnPageChangedEvent() {
		return onPageChangedEvent;
	}

	public boolean invertColors = false;
	public final byte labelTextSizeDp = 10;

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Once the renderer is dropped, renderPages returns at once until a new one is set.
		flingAnimator.reset();
		if (null != pdfRenderer) {
			pdfRenderer.close();
			pdfRenderer = null;
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final Bitmap frameBitmap = this.frameBitmap;
		if (null != frameBitmap) {
			canvas.drawBitmap(frameBitmap, 0, 0, null);
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new size changes both the fit and the bitmap size, so the frame is rebuilt.
		renderPages(true);
	}

	/**
	 * Indices of the first and last pages that met the view in the last render, or -1 if none did.
	 */
	public int firstVisiblePage;
	public int lastVisiblePage;

	/**
	 * Fits the page aspect ratio into the view less both side margins and the top margin, then
	 * shifts the result down and right by that margin (8 dp, so 16 px at density 2).
	 */
	public final RectF computePageBounds() {
		float pixelDensity = getResources().getDisplayMetrics().density;
		int margin = (int) (pageMarginDp * pixelDensity);
		RectF bounds = StringUtil.fitRect(pageWidth, pageHeight, getWidth() - 2 * margin, getHeight() - margin, 7);
		bounds.left += margin;
		bounds.right += margin;
		bounds.top += margin;
		bounds.bottom += margin;
		return bounds;
	}

	/**
	 * Clamps each component to the current pan limits before moving contentMatrix, and returns
	 * false when both clamped parts are 0. Example: distanceY 30 with maxOffsetY 0 becomes 0.
	 * Every call shows the indicator, even one that does not move.
	 */
	public final boolean scrollBy(float distanceX, float distanceY) {
		indicatorVisible = true;
		distanceX = distanceX < minOffsetX ? minOffsetX : distanceX;
		distanceX = distanceX > maxOffsetX ? maxOffsetX : distanceX;
		distanceY = distanceY < minOffsetY ? minOffsetY : distanceY;
		distanceY = distanceY > maxOffsetY ? maxOffsetY : distanceY;
		if (distanceX == 0 && distanceY == 0) {
			return false;
		}
		contentMatrix.postTranslate(distanceX, distanceY);
		renderPages(true);
		return true;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (panEnabled || zoomEnabled || pdfRenderer != null) {
			ViewParent parent = getParent();
			// Stops scrolling parents from taking over the gesture.
			parent.requestDisallowInterceptTouchEvent(true);
			float x = event.getX();
			float y = event.getY();

			// The hit test uses the indicator's current rect even while the indicator is hidden.
			RectF maxIndicatorRect = computeIndicatorRect();
			// A gesture that starts on the indicator keeps all its later events on
			// indicatorTouchHandler until onTouchReleased clears the flag; every other gesture
			// goes to panZoomHandler.
			if (indicatorPressed) {
				indicatorTouchHandler.handleTouch(event);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && maxIndicatorRect.contains(x, y)) {
				indicatorPressed = true;
				indicatorTouchHandler.handleTouch(event);
			} else {
				panZoomHandler.handleTouch(event);
			}
		} else {
			if (!callSuperOnTouch) {
				return true;
			}
		}
		if (callSuperOnTouch) {
			return super.onTouchEvent(event);
		}
		return true;
	}

	/**
	 * Places a bar four widths tall at the right edge, inset by padding, and moves its top over
	 * the height left after padding and bar. Example: 1000 px tall, padding 10 and width 40 leave
	 * 1000 - 20 - 160 = 820, so a fraction of 0.5 puts the top at 420. startX holds the view width
	 * and endX the height.
	 */
	public final RectF computeIndicatorRect() {
		float startX = getWidth();
		float endX = getHeight();
		float maxIndicatorHeight = (endX - padding * 2) - indicatorWidth * 4;
		float indicatorTop = padding + maxIndicatorHeight * indicatorFraction;
		float indicatorLeft = startX - indicatorWidth - padding;
		return new RectF(indicatorLeft, indicatorTop, indicatorLeft + indicatorWidth, indicatorTop + indicatorWidth * 4);
	}

	public void setOnPageChangedEvent(Runnable onPageChangedEvent) {
		this.onPageChangedEvent = onPageChangedEvent;
	}

}
