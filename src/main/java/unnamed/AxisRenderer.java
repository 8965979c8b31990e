/*
 * Lays out and draws the tick labels and rotated title of a plot axis, and converts between its
 * pixel layout and its visible value range. The layout is two fields, unitSpacing (pixels between
 * ticks) and stepValue (value between ticks), plus the zero point and bounds of the shared
 * PlotState. computeRange reads them into an AxisTick, applyRange writes an AxisTick back, and
 * zoom chains the two. drawAxis reads the same state to place labels vertically, from the labels
 * map or from multiples of stepValue.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Size;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Renders and manages a single axis in the plot view (either x or y).
 * Handles drawing the axis labels and title.
 *
 */
public final class AxisRenderer {
    /**
     * 0 selects the horizontal formulas in computeRange and applyRange (bounds width,
     * zeroPoint.x); any other value selects the vertical ones.
     */
    public final byte mode;
    public final PlotState viewport;

    public final float textSize = CacheCrypto.lineUnit() * 1.2F;
    public final float gridWidth = CacheCrypto.lineUnit() * 0.4F;
    public final float axisWidth = CacheCrypto.lineUnit() * 0.2F;

    public String labelColor = "#FFFFFF";
    public String gridColor = "gray";//color name or hex.
    public String axisColor = "#616161";

    /**
     * Pixels between adjacent ticks; together with stepValue, the value between adjacent ticks, it
     * sets the scale, e.g. the defaults of 120 px per 10 units give 12 px per unit.
     */
    public float unitSpacing = 120f;
    public float stepValue = 10f;
    public String title = "";
    public boolean showLabels = true;
    public boolean showGrid = true;

    public Paint tickPaint = null;
    public Paint gridPaint = null;
    public Paint dashedPaint = null;

    /**
     * When non-empty, drawAxis draws these texts at their value keys instead of multiples of
     * stepValue.
     */
    public HashMap<Float, String> labels = new HashMap<>();//maps value->label

    public String sampleText = "0000";

    public boolean enabled = true;
    
    public AxisRenderer(PlotState viewport, byte mode) {
        this.mode = mode;
        this.viewport = viewport;
    }
	
	/**
	 * Formats a tick value to about five places: below 1 in magnitude it uses five decimals with
	 * trailing zeros cut (0.25 → "0.25", 0 → "0"); up to five integer digits it keeps the rest as
	 * optional decimals (123.4 → "123.4" via "0.##"); beyond that it uses scientific form (1234567
	 * → "1.2E6").
	 */
	public static String formatValue(float d) {
	    float absD = Math.abs(d);
	    if (absD < 1) {
	        int decimalPlaces = 5;
	        String pattern = "0." + new String(new char[decimalPlaces]).replace('\0', '0');
	        // The trailing-separator strip accepts ',' as well as '.' because DecimalFormat uses
	        // the default locale's decimal separator.
	        java.text.DecimalFormat df = new java.text.DecimalFormat(pattern);
	        // Remove trailing zeros
	        return df.format(d).replaceAll("0*$", "").replaceAll("[.,]$", "");
	    } else {
	        int digits = 5;
	        int digitsBeforeDecimal = (int) Math.floor(Math.log10(absD)) + 1;
	        if (digitsBeforeDecimal > digits) {
	            java.text.DecimalFormat df = new java.text.DecimalFormat("0.0E0");
	            return df.format(d);
	        } else {
	            int decimalPlaces = Math.max(0, digits - digitsBeforeDecimal);
	            String pattern = decimalPlaces > 0 ? "0." + new String(new char[decimalPlaces]).replace('\0', '#') : "0";
	            java.text.DecimalFormat df = new java.text.DecimalFormat(pattern);
	            return df.format(d);
	        }
	    }
	}
    
    /**
     * Stroke settings are fixed when the paint is first created, but the color is re-parsed from
     * labelColor on each call, so later changes to labelColor take effect; the grid and dashed
     * paints follow the same pattern.
     */
    public final Paint getTickPaint() {
		if (tickPaint == null) {
			tickPaint = new Paint();
			tickPaint.setStyle(Paint.Style.STROKE);
			tickPaint.setStrokeWidth(textSize);
		}
		tickPaint.setColor(ColorFormatter.parseColor(Color.BLACK, labelColor));
		return tickPaint;
	}
    
    /**
     * Calculates the width needed for the axis labels including padding.
     * 
     * @return Required width in pixels for the labels
     */
    public float measureLabelWidth()
    {
        Size b = ResourceColors.measureText(viewport.getLabelPaint(), sampleText);

        Size t = ResourceColors.measureText(viewport.getTitlePaint(), "0");

        float w = b.getWidth() + 20;

        // The title is drawn rotated by -90 degrees, so the height of its text, not its width, is
        // the horizontal room it needs beside the labels.
        w += t.getHeight();

		return w;
    }
    
    public final Paint getGridPaint() {
    	if (gridPaint == null) {
    		gridPaint = new Paint();
    		gridPaint.setStyle(Paint.Style.STROKE);
    		gridPaint.setStrokeWidth(gridWidth);    		
    	}
    	gridPaint.setColor(ColorFormatter.parseColor(Color.BLACK, gridColor));
    	return gridPaint;
    }
    
    public final Paint getDashedPaint() {
    	if (dashedPaint == null) {
    		dashedPaint = new Paint();
    		dashedPaint.setStyle(Paint.Style.STROKE);
    		dashedPaint.setStrokeWidth(axisWidth);
    		dashedPaint.setPathEffect(new DashPathEffect(new float[] { 1, 1 }, 0));
    	}
    	dashedPaint.setColor(ColorFormatter.parseColor(Color.BLACK, axisColor));
    	return dashedPaint;
    }
    
    /**
     * Gets the number of pixels per unit value, based on unitSpacing and stepValue.
     * 
     * @return The number of pixels per unit value
     */
    public final float getPixelsPerStep() {
        // Pixels per unit of value, e.g. 120 / 10 = 12; computeRange divides pixel offsets by it
        // and applyRange multiplies value offsets by it.
        return unitSpacing / stepValue;
    }

    /**
     * Computes the value range currently visible on this axis.
     * 
     * @return the visible range with its label and step
     */
    public final AxisTick computeRange() {
        switch (mode) {
			case 0: {
				AxisTick axis = new AxisTick();
				axis.label = title;
				axis.setStep(ListUtils.round(stepValue, 5));
				float steps = viewport.bounds.width() / unitSpacing;
				steps = (float) Math.floor(steps);
				float pixelsAvailable = viewport.bounds.width();
				// Value at the left edge is its pixel offset from the zero point over pixels per
				// unit: left 0, zero x 300, 12 px per unit gives -25, and width 600 adds 600/120 *
				// 10 for a max of 25.
				float start = (viewport.bounds.left - viewport.zeroPoint.x) / getPixelsPerStep();
				axis.min = ListUtils.round(start, 4);
				axis.max = start + (pixelsAvailable / unitSpacing) * stepValue;
				axis.max = ListUtils.round(axis.max, 4);
				return axis;
			}
			default: {
				AxisTick axis = new AxisTick();
				axis.label = title;
				// Screen y grows downward, so the bottom edge holds the minimum: zero y 200,
				// bottom 400, 12 px per unit gives about -16.67, and a 400 px height raises the
				// max to about 16.67.
				float start = (viewport.zeroPoint.y - viewport.bounds.bottom) / getPixelsPerStep();
				axis.min = ListUtils.round(start, 4);
				axis.max = start + (viewport.bounds.height() / unitSpacing) * stepValue;
				axis.max = ListUtils.round(axis.max, 4);
				axis.setStep(ListUtils.round(stepValue, 5));
				return axis;
			}
		}
    }

    /**
     * Draws the axis labels and the rotated axis title.
     * 
     * @param canvas The canvas to draw on
     */
    public void drawAxis(Canvas canvas) 
    {
        if (!enabled) {
			return;
		}
		
		PointF anchor = viewport.zeroPoint;
		RectF bounds = viewport.bounds;
		
		// Labels sit to the left of origin.x, which is the zero point's x, or the left bound when
		// the viewport is inverted.
		PointF origin = new PointF(anchor.x, bounds.top);
		
		if (viewport.inverted) {
			origin = new PointF(bounds.left, bounds.top);
		}
		
		// Holds the last label rectangle, widened to the widest label drawn so far; the title is
		// placed from it.
		RectF prevBounds = new RectF(origin.x, origin.y, origin.x, origin.y);
		
		Paint labelPaint = viewport.getLabelPaint();
		Paint titlePaint = viewport.getTitlePaint();
		
		// 2 dp in pixels, e.g. 6 px at density 3.
		float labelPadding = Resources.getSystem().getDisplayMetrics().density * 2;
		
		int i = 0;
		// Cap on loop passes; it also limits the labels map to its first 500 keys.
		final int maxLines = 500;
		
		boolean drawFromDictionary = labels.size() > 0;
		List<Float> dictKeys = new ArrayList<Float>(labels.keySet());
		
		boolean allClear = true;
		
		while (allClear) {
			i ++;
			if (i > maxLines) {
				break;
			}
			
		    float Y = i * unitSpacing;
		    float cy = viewport.zeroPoint.y;

		    // Positions of the i-th label above and below the zero point
		    float yAxisY1 = cy - Y;
		    float yAxisY2 = cy + Y;
	        
		    PointF yLabelPos0 = new PointF(bounds.left, yAxisY1);
	        PointF yLabelPos1 = new PointF(bounds.left, yAxisY2);
	        
	        PointF oLabelPos;

            if (drawFromDictionary)
            {
                float labelY = dictKeys.get(i - 1);
                // A key k is drawn at zeroPoint.y - k * scale.y, so key 0 sits on the zero point.
                float yy = viewport.zeroPoint.y - labelY * viewport.scale.y;
                PointF linePos = new PointF(bounds.left, yy);

                String sy = labels.get(dictKeys.get(i - 1));
                Size dictY = ResourceColors.measureLabel(sy, labelPaint, 2);
                
                // The baseline is half the text height below the line so the label is centred on
                // it.
                oLabelPos = new PointF(origin.x - dictY.getWidth() - textSize - 2, linePos.y + dictY.getHeight() / 2);

                // When not inverted, x is clamped so the label ends left of bounds.right and
                // starts no more than its width plus padding left of bounds.left.
                if (!viewport.inverted)
                {
                    oLabelPos = new PointF(Math.min(oLabelPos.x, bounds.right - dictY.getWidth() - textSize), oLabelPos.y);
                    oLabelPos = new PointF(Math.max(oLabelPos.x, bounds.left - dictY.getWidth() - labelPadding), oLabelPos.y);
                }

                prevBounds = new RectF(oLabelPos.x, oLabelPos.y, Math.max(dictY.getWidth(), prevBounds.width()) + oLabelPos.x, dictY.getHeight() + oLabelPos.y);

                canvas.drawText(sy, oLabelPos.x, oLabelPos.y, labelPaint);

                if (i == dictKeys.size())
                {
                    allClear = false;
                    break;
                }
                else continue;
            }

            // Pass i draws i*stepValue at i*unitSpacing above the zero point and -i*stepValue as
            // far below, each only inside bounds; step 10, spacing 120, zero y 200 puts 10 at y 80
            // and -10 at y 320.
            if (bounds.contains(yLabelPos0.x, yLabelPos0.y)) {
            	float value = stepValue * i;
            	String sy = formatValue(value);

                Size dictY = ResourceColors.measureLabel(sy, labelPaint, (int) labelPadding);

	            oLabelPos = new PointF(origin.x - dictY.getWidth() - textSize - labelPadding, yLabelPos0.y + dictY.getHeight() / 2);
	            if (!viewport.inverted)
	            {
	                oLabelPos = new PointF(Math.min(oLabelPos.x, bounds.right - dictY.getWidth() - textSize), oLabelPos.y);
	                oLabelPos = new PointF(Math.max(oLabelPos.x, labelPadding * 2 + bounds.left), oLabelPos.y);
	            }
	            
                prevBounds = new RectF(oLabelPos.x, oLabelPos.y, Math.max(dictY.getWidth(), prevBounds.width()) + oLabelPos.x, dictY.getHeight() + oLabelPos.y);

	            canvas.drawText(sy, oLabelPos.x, oLabelPos.y, labelPaint);
	        }
	        
	        if (bounds.contains(yLabelPos1.x, yLabelPos1.y))
	        {
	        	float value = stepValue * -i;
	        	String sy = formatValue(value);

                // Measured with a leading space, drawn without it
                Size dictY = ResourceColors.measureLabel(" " + sy, labelPaint, (int) labelPadding);

                oLabelPos = new PointF(origin.x - dictY.getWidth() - textSize - labelPadding, yLabelPos1.y + dictY.getHeight() / 2);

	            if (!viewport.inverted)
	            {
	                oLabelPos = new PointF(Math.min(oLabelPos.x, bounds.right - dictY.getWidth() - textSize), oLabelPos.y);
	                oLabelPos = new PointF(Math.max(oLabelPos.x, labelPadding * 2 + bounds.left), oLabelPos.y);
	            }
	            
                prevBounds = new RectF(oLabelPos.x, oLabelPos.y, Math.max(dictY.getWidth(), prevBounds.width()) + oLabelPos.x, dictY.getHeight() + oLabelPos.y);

	            canvas.drawText(sy, oLabelPos.x, oLabelPos.y, labelPaint);
	        }

	        // Stop once both label positions have left the plot area
	        if (yLabelPos0.y >= bounds.top || yLabelPos1.y <= bounds.bottom)
	        {
	        	allClear = true;
	        	continue;
	        }
	        allClear = false;
		}
		
		float zeroPaddingBottom = (float) (textSize);
		
		Size zeroSize = ResourceColors.measureText(labelPaint, "0");
		
		// The zero label is drawn only for computed labels on an inverted viewport, left of the
		// bounds at the zero point's y.
		if (!drawFromDictionary && viewport.inverted) {
			PointF zeroPosY = new PointF(viewport.bounds.left - zeroPaddingBottom - zeroSize.getWidth() - 2, anchor.y - zeroSize.getHeight() / 2);
			if (bounds.contains(origin.x, zeroPosY.y))
	        {
	            canvas.drawText("0", zeroPosY.x, zeroPosY.y, labelPaint);
	        }
		}

		float labelWidth = measureLabelWidth();
		
		if (title != null && title.length() > 0) {
			Size tBounds = ResourceColors.measureText(titlePaint, title);
            
            // Default title centre: left of the anchor by the widest label and half the title
            // height, and low enough that the rotated text's top sits about 20 px below
            // bounds.top.
            PointF titlePos = new PointF(anchor.x - prevBounds.width() - tBounds.getHeight() * 0.5f, bounds.top + tBounds.getWidth() / 2 + 20);
            
            if (viewport.inverted) {
				titlePos = new PointF(viewport.bounds.left - labelWidth + tBounds.getHeight() / 2 + 10, bounds.top + bounds.height() / 2);
			} else {
	            // A title crossing bounds.left moves to the right of the origin or last label,
	            // whichever is further right; one crossing bounds.right is pulled 1.5 title
	            // heights inside.
	            if (titlePos.x - tBounds.getHeight() < bounds.left)
	            {
	                titlePos = new PointF(Math.max(origin.x, prevBounds.right) + tBounds.getHeight() * 1.2f, titlePos.y);
	            }
	            else if (titlePos.x + tBounds.getHeight() / 2 > bounds.right)
	            {
	                titlePos = new PointF(bounds.right - tBounds.getHeight() * 1.5f, titlePos.y);
	            }
            }
            
            PointF textPos = new PointF(titlePos.x - tBounds.getWidth()/2, titlePos.y - tBounds.getHeight()/2);
            
            Matrix matrix = new Matrix();
            
	        matrix.postRotate(-90, titlePos.x, titlePos.y);
	        
	        canvas.save();
            canvas.concat(matrix);
            canvas.drawText(title, textPos.x, textPos.y, titlePaint);
        	canvas.restore();
		}
	}
    
    /**
     * Scales the visible range about its centre, e.g. -25..25 with factor 2 becomes -50..50; the
     * tick count floor(range/step), clamped to 1..50, halves the step below 2 or doubles it above
     * max. As the count is capped at 50, a max of 50 or more never doubles the step.
     */
    public final void zoom(float factor, int max) {
    	AxisTick axis = computeRange();
		float range = axis.max - axis.min;
    	float newRange = range * factor;
    	float difference = (newRange - range) / 2;
    	
    	axis.min -= difference;
    	axis.max += difference;
    	
    	int lines = (int) Math.floor(((axis.max - axis.min) / axis.step));
    	lines = Math.min(Math.max(1, lines), 50);
    	
    	if (lines < 2) {
			axis.step /= 2;
		}
    	
    	if (lines > max) {
			axis.step *= 2;
		}
    	
    	applyRange(axis);
	}
    
    public final void applyRange(AxisTick range) {
		switch (mode) {
			case 0: {
				AxisTick axis = range;
				title = axis.label;
				
				float rangee = axis.max - axis.min;
				// Spacing is width over the tick count clamped to 1..50, at least 1 px: width 600,
				// -50..50 step 10 gives 60 px, 6 px per unit, zero x at left + 300.
				unitSpacing = viewport.bounds.width() / Math.min(Math.max(1, rangee / range.step), 50);
				unitSpacing = Math.max(1, unitSpacing);
				
				stepValue = range.step;
				
				float x = viewport.bounds.left - (getPixelsPerStep()) * axis.min;
				viewport.zeroPoint = new PointF(x, viewport.zeroPoint.y);
				break;
			}
			
			default: {
				AxisTick axis = range;
				title = axis.label;
				
				float rangee = axis.max - axis.min;
				
				unitSpacing = viewport.bounds.height() / Math.min(Math.max(1, rangee / range.step), 50);
				
				stepValue = range.step;
				
				// Inverse of computeRange's vertical case: bottom 400, min -20, 10 px per unit
				// puts zero y at 400 - 200 = 200.
				float y = viewport.bounds.bottom + (getPixelsPerStep()) * axis.min;
				viewport.zeroPoint = new PointF(viewport.zeroPoint.x, y);
				break;
			}
		}
    }
    
}
