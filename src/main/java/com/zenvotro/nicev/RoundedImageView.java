/*
 * Draws its image through a rounded-rectangle clip. The radius comes from NiceView styleable index
 * 8 when set, else 10 pixels, and each draw rebuilds the clip from the measured size.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.gallatec.ncee.R;

public class RoundedImageView extends AppCompatImageView {

    public float radius = 10f;

    public RoundedImageView(Context context, AttributeSet atts) {
        super(context, atts);

        TypedArray attributes = getContext().obtainStyledAttributes(atts, R.styleable.NiceView, 0, 0);

        try {
            radius = attributes.getDimension(8, radius);
        }
        finally {
            attributes.recycle();
        }
    }

    public RoundedImageView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {

        Path path = new Path();
        RectF rect = new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        // The clip has to be set before super.onDraw; after it, the image would already be painted
        // with square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
