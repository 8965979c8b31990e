/*
 * Animates a crop view from a start state to an end state over 300 ms with accelerate-decelerate
 * easing. Each frame interpolates, through StringUtil.lerp, the crop window rectangle, eight
 * bound-point values and the nine image-matrix values. It passes the rectangle and points to the
 * CropOverlayView and writes the matrix into the ImageView. The caller must fill the start and end
 * arrays and rectangles before starting the animation. When the animation ends, the listener
 * clears it from the image view.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.canhub.cropper.CropOverlayView;

public final class CropAnimation extends Animation implements Animation.AnimationListener {
    /**
     * Nine values in the layout Matrix.setValues takes, describing the final image matrix.
     */
    public final float[] endMatrix;
    /**
     * Eight floats passed to the overlay's setBounds as its bound points at the end state.
     */
    public final float[] endPoints;
    public final RectF endRect;
    public final ImageView imageView;
    public final CropOverlayView cropOverlay;
    public final float[] startMatrix;
    public final float[] startPoints;
    public final RectF startRect;

    @Override
    public final void onAnimationEnd(Animation animation) {
        animation.getClass();
        imageView.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
    }

    public CropAnimation(ImageView imageView, CropOverlayView cropOverlay) {
        super();
        // getClass throws NullPointerException on null, so a missing view fails here rather than
        // mid-animation.
        imageView.getClass();
        cropOverlay.getClass();
        this.imageView = imageView;
        this.cropOverlay = cropOverlay;
        this.startPoints = new float[8];
        this.endPoints = new float[8];
        this.startRect = new RectF();
        this.endRect = new RectF();
        this.startMatrix = new float[9];
        this.endMatrix = new float[9];
        this.setDuration(300L);
        // Keeps the final frame applied after the animation finishes.
        this.setFillAfter(true);
        this.setInterpolator(new AccelerateDecelerateInterpolator());
        this.setAnimationListener(this);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        transformation.getClass();
        // A new rectangle and new arrays are made each frame, so the stored start and end values
        // stay unchanged across frames.
        RectF newRect = new RectF();
        newRect.left = StringUtil.lerp(this.endRect.left, this.startRect.left, interpolatedTime, this.startRect.left);
        newRect.top = StringUtil.lerp(this.endRect.top, this.startRect.top, interpolatedTime, this.startRect.top);
        newRect.right = StringUtil.lerp(this.endRect.right, this.startRect.right, interpolatedTime, this.startRect.right);
        newRect.bottom = StringUtil.lerp(this.endRect.bottom, this.startRect.bottom, interpolatedTime, this.startRect.bottom);
        float[] newPoints = new float[8];
        int i = 0;

        while (i < 8) {
            newPoints[i] = StringUtil.lerp(this.endPoints[i], this.startPoints[i], interpolatedTime, this.startPoints[i]);
            ++i;
        }

        this.cropOverlay.setCropWindowRect(newRect);
        // setBounds also receives the image view's current width and height.
        this.cropOverlay.setBounds(newPoints, this.imageView.getWidth(), this.imageView.getHeight());
        this.cropOverlay.invalidate();
        float[] newMatrix = new float[9];
        i = 0;

        while (i < 9) {
            newMatrix[i] = StringUtil.lerp(this.endMatrix[i], this.startMatrix[i], interpolatedTime, this.startMatrix[i]);
            ++i;
        }

        // The interpolated values go into the image view's matrix, and invalidate redraws the view
        // with them.
        Matrix matrix = this.imageView.getImageMatrix();
        matrix.setValues(newMatrix);
        this.imageView.invalidate();
    }
}
