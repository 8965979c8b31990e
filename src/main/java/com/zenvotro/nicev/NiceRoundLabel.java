/*
 * Draws a filled rounded rectangle with an optional outline behind the text that the text view
 * itself draws. The colours, outline width and corner ratio come from the NiceView styleable or
 * the setters, and onDraw reads them on every draw.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gallatec.ncee.R;

public class NiceRoundLabel extends AppCompatTextView {

	/**
	 * relativeRadius is a share of half the shorter side: 1 makes the short ends fully round, 0
	 * gives square corners.
	 */
	public int fillColor = Color.GREEN;
	public int edgeColor = Color.DKGRAY;
	public float outlineWidth = 0;
	public float relativeRadius = 1;
	public Paint fillPaint;

	public NiceRoundLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.NiceView, 0, 0);
		try {
			fillColor = arr.getColor(12, fillColor);
			edgeColor = arr.getColor(7, edgeColor);
			outlineWidth = arr.getDimension(26, outlineWidth);
			relativeRadius = arr.getFloat(32, relativeRadius);
		} finally {
			arr.recycle();
		}
		init();
	}

	public final void init() {
		// One paint serves both passes; onDraw switches its colour and style between fill and
		// stroke.
		fillPaint = new Paint();
		fillPaint.setColor(fillColor);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStrokeCap(Paint.Cap.BUTT);
	}

	public NiceRoundLabel(Context context) {
		super(context);
		init();
	}

	public int getEdgeColor() {
		return edgeColor;
	}

	public int getFillColor() {
		return fillColor;
	}

	public float getOutlineWidth() {
		return outlineWidth;
	}

	public float getRelativeRadius() {
		return relativeRadius;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Below 4 px nothing is drawn, and the text is skipped too because super.onDraw is not
		// reached.
		if (getWidth() < 4 || getHeight() < 4) {
			return;
		}
		Path path = new Path();
		// Insets the rect by half the outline so the centred stroke stays inside the view.
		// Example: 100×40 with outline 4 gives a rect from 2,2 to 98,38 and a radius of 36 × 1 / 2
		// = 18.
		float halfWidth = outlineWidth / 2;
		float maxWidth = getMeasuredWidth() - 2 * halfWidth;
		float maxHeight = getMeasuredHeight() - 2 * halfWidth;
		float cornerRadius = Math.min(maxWidth, maxHeight) * relativeRadius / 2;
		path.addRoundRect(new RectF(halfWidth, halfWidth, maxWidth + halfWidth, maxHeight + halfWidth), cornerRadius, cornerRadius, Path.Direction.CCW);
		path.close();
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, fillPaint);

		// The outline is drawn only with a non-zero colour and a positive width.
		if (0 != edgeColor && 0 < outlineWidth) {
			fillPaint.setColor(edgeColor);
			fillPaint.setStrokeWidth(outlineWidth);
			fillPaint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, fillPaint);
		}
		super.onDraw(canvas);
	}

	/**
	 * These setters only store values and do not request a redraw.
	 */
	public void setEdgeColor(int edgeColor) {
		this.edgeColor = edgeColor;
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}

	public void setOutlineWidth(float outlineWidth) {
		this.outlineWidth = outlineWidth;
	}

	public void setRelativeRadius(float relativeRadius) {
		this.relativeRadius = relativeRadius;
	}
}
