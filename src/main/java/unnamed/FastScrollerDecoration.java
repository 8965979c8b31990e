/*
 * Draws fast-scroll thumbs over a RecyclerView and lets the user drag them. The constructor
 * attaches the object to the view together with a scroll listener. c() draws the track and thumb
 * drawables while the show/hide animation is active, and b() and a() intercept and handle touches.
 * A touch that lands on a thumb enters the dragging state, and each move turns the finger's travel
 * along the track into a scrollBy call through getScrollDelta. setState links the states: it
 * toggles the vertical thumb's pressed look, starts the fade-in and posts hideRunnable to hide the
 * bars after a delay.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FastScrollerDecoration extends zs1 implements dt1 {

    /**
     * Applied to the vertical thumb when a drag starts. EMPTY_STATE_SET below restores the normal
     * look when the drag ends.
     */
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};

    public static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * Values kept in state. Only hidden skips the fade-in in setState, visible schedules an
     * auto-hide, and dragging cancels it while a thumb is held.
     */
    private static final byte STATE_HIDDEN = 0;
    private static final byte STATE_VISIBLE = 1;
    private static final byte STATE_DRAGGING = 2;

    /**
     * The axis of the current drag, kept in dragState. 0 means no drag.
     */
    private static final byte DRAG_X = 1;
    private static final byte DRAG_Y = 2;

    /**
     * Values of animationState. 0 is idle, and startShowAnimation restarts the fade-in only from 0
     * or from the OUT value.
     */
    private static final byte ANIMATION_STATE_OUT = 3;
    private static final byte ANIMATION_STATE_FADING_IN = 1;

    /**
     * The last size seen by c(). When the live view size differs, c() stores the new size and
     * resets to hidden.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    public boolean verticalVisible = false;
    public boolean horizontalVisible = false;

    public byte state = STATE_HIDDEN;
    public byte dragState = 0;

    /**
     * Reused [start, end] arrays for the drag track. Each move refills them with minimumRange and
     * size minus minimumRange.
     */
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];

    /**
     * Animates a float from 0 to 1. The listener and update dispatcher added in the constructor
     * react to its progress and end.
     */
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public byte animationState = 0;
    public int horizontalThumbPosition;
    public int horizontalThumbLength;
    /**
     * Posted with a delay by setState. It is removed when a drag starts and before every repost,
     * so at most one hide is pending.
     */
    public final DispatchRunnable5 hideRunnable = new DispatchRunnable5(this, (byte) 15);

    public RecyclerView recyclerView;
    public final StateListDrawable verticalThumb;
    public final Drawable verticalTrack;
    public final StateListDrawable horizontalThumb;
    public final Drawable horizontalTrack;
    /**
     * Each thickness is the larger of defaultThickness and the drawable's intrinsic width. The two
     * horizontal sizes also read the intrinsic width.
     */
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final int margin;
    public final int minimumRange;

    public FastScrollerDecoration(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable,
                                  Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable,
                                  int defaultThickness, int scrollbarMargin, int minimumLength) {
        // A single scroll listener is created here and registered on the new view's u0 list.
        ScrollerScrollListener listener = new ScrollerScrollListener(this, (byte) 1);
        verticalThumb = verticalThumbDrawable;
        verticalTrack = verticalTrackDrawable;
        horizontalThumb = horizontalThumbDrawable;
        horizontalTrack = horizontalTrackDrawable;
        verticalThumbWidth = Math.max(defaultThickness, verticalThumbDrawable.getIntrinsicWidth());
        verticalTrackWidth = Math.max(defaultThickness, verticalTrackDrawable.getIntrinsicWidth());
        horizontalThumbHeight = Math.max(defaultThickness, horizontalThumbDrawable.getIntrinsicWidth());
        horizontalTrackHeight = Math.max(defaultThickness, horizontalTrackDrawable.getIntrinsicWidth());
        margin = scrollbarMargin;
        minimumRange = minimumLength;
        verticalThumbDrawable.setAlpha(255);
        verticalTrackDrawable.setAlpha(255);
        showHideAnimator.addListener(new ScrollbarAnimatorListener(this));
        showHideAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, (byte) 1));
        // The recyclerView field is still null during construction, so the detach branch below is
        // skipped and only the attach steps run for a non-null view.
        if (this.recyclerView != recyclerView) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                ArrayList arrayList = recyclerView2.C;
                androidx.recyclerview.widget.a aVar = recyclerView2.A;
                if (aVar != null) {
                    aVar.m("Cannot remove item decoration during a scroll  or layout");
                }
                arrayList.remove(this);
                if (arrayList.isEmpty()) {
                    recyclerView2.setWillNotDraw(recyclerView2.getOverScrollMode() == 2);
                }
                recyclerView2.Q();
                recyclerView2.requestLayout();
                this.recyclerView.D.remove(this);
                if (this.recyclerView.E == this) {
                    this.recyclerView.E = null;
                }
                ArrayList arrayList2 = this.recyclerView.u0;
                if (arrayList2 != null) {
                    arrayList2.remove(listener);
                }
                this.recyclerView.removeCallbacks(hideRunnable);
            }
            this.recyclerView = recyclerView;
            ArrayList arrayList3 = recyclerView.C;
            androidx.recyclerview.widget.a aVar2 = recyclerView.A;
            if (aVar2 != null) {
                aVar2.m("Cannot add item decoration during a scroll  or layout");
            }
            // Adding the first entry to C turns drawing back on with setWillNotDraw(false), so the
            // view's draw pass runs.
            if (arrayList3.isEmpty()) {
                recyclerView.setWillNotDraw(false);
            }
            // The object is added to the view's C and D lists, then the listener is added to u0,
            // which is created on first use.
            arrayList3.add(this);
            recyclerView.Q();
            recyclerView.requestLayout();
            this.recyclerView.D.add(this);
            RecyclerView recyclerView3 = this.recyclerView;
            ArrayList arrayList4 = recyclerView3.u0;
            if (arrayList4 == null) {
                arrayList4 = new ArrayList();
                recyclerView3.u0 = arrayList4;
            }
            arrayList4.add(listener);
        }
    }

    /**
     * Maps finger travel along the track to a scroll amount: the fraction of the track moved,
     * times the scrollable distance (scrollRange minus viewLength). Callers pass the previous
     * position first and the new one second. Example: range [10,110], 20 to 30, scrollRange 2000,
     * viewLength 1000 gives 10/100*1000 = 100. At offset 950 the new offset of 1050 passes the end
     * of 1000, so the result is 0 rather than a clamped amount. An empty range returns 0 and so
     * avoids dividing by zero.
     */
    public static int getScrollDelta(float touchPos, float lastPos, int[] range, int scrollRange, int scrollOffset, int viewLength) {
        int rangeLength = range[1] - range[0];
        if (rangeLength == 0) {
            return 0;
        }

        int scrollableRegion = scrollRange - viewLength;
        int delta = (int) (((lastPos - touchPos) / rangeLength) * scrollableRegion);
        int newOffset = scrollOffset + delta;

        if (newOffset >= scrollableRegion || newOffset < 0) {
            return 0;
        }

        return delta;
    }

    /**
     * The point must lie within horizontalThumbHeight of the bottom edge and within half the thumb
     * length of the thumb's centre. Integer halving means a length of 41 accepts 20 pixels on each
     * side.
     */
    public final boolean isPointOnHorizontalThumb(float pointX, float pointY) {
        if (pointY < viewHeight - horizontalThumbHeight) {
            return false;
        }
        int thumbStart = horizontalThumbPosition - (horizontalThumbLength / 2);
        int thumbEnd = horizontalThumbPosition + (horizontalThumbLength / 2);
        return pointX >= thumbStart && pointX <= thumbEnd;
    }

    /**
     * The hit strip follows layout direction: RTL (1) uses the left edge and otherwise the right
     * edge is used. Example: width 500 and thumb width 20 require x of at least 480 in LTR, or x
     * of at most 20 in RTL.
     */
    public final boolean isPointOnVerticalThumb(float pointX, float pointY) {
        int layoutDirection = recyclerView.getLayoutDirection();
        int offsetX = viewWidth - verticalThumbWidth;
        boolean onThumb;

        if (layoutDirection == 1) { // RTL
            onThumb = pointX <= verticalThumbWidth;
        } else {
            onThumb = pointX >= offsetX;
        }

        if (!onThumb) {
            return false;
        }

        int thumbTop = verticalThumbPosition - (verticalThumbLength / 2);
        int thumbBottom = verticalThumbPosition + (verticalThumbLength / 2);
        return pointY >= thumbTop && pointY <= thumbBottom;
    }

    /**
     * Fades in over 500 ms from the current animated value to 1. Nothing happens unless
     * animationState is 0 or the OUT value, and the OUT case cancels the running animation first.
     */
    public final void startShowAnimation() {
        byte animationState = this.animationState;
        ValueAnimator animator = showHideAnimator;
        if (animationState != 0) {
            if (animationState != ANIMATION_STATE_OUT) {
                return;
            }
            animator.cancel();
        }
        this.animationState = ANIMATION_STATE_FADING_IN;
        // Starting from the current animated value keeps the bars from jumping when a fade-out is
        // reversed partway through.
        animator.setFloatValues(new float[]{((Float) animator.getAnimatedValue()).floatValue(), 1.0f});
        animator.setDuration(500);
        animator.setStartDelay(0);
        animator.start();
    }

    public final void setState(int newState) {
        // Entering a drag shows the pressed look and cancels any pending hide, so the bars stay up
        // while the thumb is held.
        if (newState == STATE_DRAGGING && state != STATE_DRAGGING) {
            StateListDrawable bar = verticalThumb;
            bar.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
        }
        // Hidden only invalidates for a redraw. Every other state triggers the fade-in.
        if (newState == STATE_HIDDEN) {
            recyclerView.invalidate();
        } else {
            startShowAnimation();
        }

        // Leaving a drag schedules the hide after 1200 ms, while moving to visible from any other
        // state schedules it after 1500 ms. Removing the callback first keeps a single hide
        // pending.
        if (state == STATE_DRAGGING && newState != STATE_DRAGGING) {
            StateListDrawable bar = verticalThumb;
            bar.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, 1200);
        } else if (newState == STATE_VISIBLE) {
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, 1500);
        }
        // state is written last, so every check above compares against the previous state.
        state = (byte) newState;
    }

    @Override
    public final boolean b(MotionEvent motionEvent) {
        byte b = state;
        if (b == STATE_VISIBLE) {
            boolean verticalPoint = isPointOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
            boolean horizontalPoint = isPointOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());

            if (motionEvent.getAction() == 0 && (verticalPoint || horizontalPoint)) {
                // When a point hits both thumbs, as in the bottom corner, the horizontal drag
                // wins.
                if (horizontalPoint) {
                    dragState = DRAG_X;
                    dragStartX = (int) motionEvent.getX();
                } else if (verticalPoint) {
                    dragState = DRAG_Y;
                    dragStartY = (int) motionEvent.getY();
                }
                setState(STATE_DRAGGING);
                return true;
            }
        } else if (b == STATE_DRAGGING) {
            return true;
        }
        return false;
    }

    @Override
    public final void a(MotionEvent motionEvent) {
        if (state != STATE_HIDDEN) {
            if (motionEvent.getAction() == 0) {
                boolean onVertical = isPointOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
                boolean onHorizontal = isPointOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());
                if (onVertical || onHorizontal) {
                    if (onHorizontal) {
                        dragState = DRAG_X;
                        dragStartX = (int) motionEvent.getX();
                    } else if (onVertical) {
                        dragState = DRAG_Y;
                        dragStartY = (int) motionEvent.getY();
                    }
                    setState(STATE_DRAGGING);
                    return;
                }
                return;
            } else if (motionEvent.getAction() == 1 && state == STATE_DRAGGING) {
                dragStartY = 0.0f;
                dragStartX = 0.0f;
                setState(STATE_VISIBLE);
                // Reusing STATE_HIDDEN's value 0 here marks that no axis is being dragged.
                dragState = STATE_HIDDEN;
                return;
            } else if (motionEvent.getAction() == 2 && state == STATE_DRAGGING) {
                // Each move calls startShowAnimation, which restarts the fade-in if the bars are
                // idle or fading out.
                startShowAnimation();
                float delta;
                if (dragState == DRAG_X) {
                    delta = motionEvent.getX();
                    int[] hRange = horizontalRange;
                    hRange[0] = minimumRange;
                    hRange[1] = viewWidth - minimumRange;
                    // The finger is clamped into the track, and a move of less than 2 px from the
                    // thumb's centre is ignored. Example: viewWidth 1000 and minimumRange 50 turn
                    // x=20 into 50 and x=990 into 950.
                    float position = Math.max(minimumRange, Math.min(hRange[1], delta));
                    if (!(Math.abs(horizontalThumbPosition - position) < 2.0f)) {
                        int deltaInt = getScrollDelta(dragStartX, position, hRange, recyclerView.computeHorizontalScrollRange(), recyclerView.computeHorizontalScrollOffset(), viewWidth);
                        if (deltaInt != 0) {
                            recyclerView.scrollBy(deltaInt, 0);
                        }
                        // The start position advances whenever a move is accepted, even if
                        // getScrollDelta returned 0, so the next delta is measured from here.
                        dragStartX = position;
                    }
                }
                // dragState holds a single axis, so at most one of the two blocks runs.
                if (dragState == DRAG_Y) {
                    delta = motionEvent.getY();
                    int[] vRange = verticalRange;
                    vRange[0] = minimumRange;
                    vRange[1] = viewHeight - minimumRange;
                    float position = Math.max(minimumRange, Math.min(vRange[1], delta));
                    if (!(Math.abs(verticalThumbPosition - position) < 2.0f)) {
                        int deltaInt = getScrollDelta(dragStartY, position, vRange, recyclerView.computeVerticalScrollRange(), recyclerView.computeVerticalScrollOffset(), viewHeight);
                        if (deltaInt != 0) {
                            recyclerView.scrollBy(0, deltaInt);
                        }
                        dragStartY = position;
                    }
                }
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public final void c(Canvas canvas, RecyclerView parent) {
        if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            setState(0);
            return;
        }
        if (animationState != 0) {
            StateListDrawable verticalBar;
            Drawable verticalTrack;
            StateListDrawable horizontalBar;
            Drawable horizontalTrack;
            if (verticalVisible) {
                // LTR: translate to the right edge, draw the track, move down to the thumb's top
                // and draw the thumb, then undo both translations so later drawing on the canvas
                // isn't offset.
                int right = viewWidth - verticalThumbWidth;
                int dy = verticalThumbPosition - (verticalThumbLength / 2);
                verticalBar = verticalThumb;
                verticalBar.setBounds(0, 0, verticalThumbWidth, verticalThumbLength);
                verticalTrack = this.verticalTrack;
                verticalTrack.setBounds(0, 0, verticalTrackWidth, viewHeight);
                // RTL: the track draws at the left edge. The thumb is shifted by its width and
                // mirrored with scale(-1,1) so it fills x from 0 to its width, then the scale and
                // translation are undone in reverse order.
                if (recyclerView.getLayoutDirection() == 1) {
                    verticalTrack.draw(canvas);
                    canvas.translate((float) verticalThumbWidth, (float) dy);
                    canvas.scale(-1.0f, 1.0f);
                    verticalBar.draw(canvas);
                    canvas.scale(-1.0f, 1.0f);
                    canvas.translate((float) (-verticalThumbWidth), (float) (-dy));
                } else {
                    canvas.translate((float) right, 0.0f);
                    verticalTrack.draw(canvas);
                    canvas.translate(0.0f, (float) dy);
                    verticalBar.draw(canvas);
                    canvas.translate((float) (-right), (float) (-dy));
                }
            }
            if (horizontalVisible) {
                // The track sits at the bottom, and the thumb starts half its length left of its
                // centre. Example: position 300 and length 100 give dx 250.
                int top = viewHeight - horizontalThumbHeight;
                int dx = horizontalThumbPosition - (horizontalThumbLength / 2);
                horizontalBar = horizontalThumb;
                horizontalBar.setBounds(0, 0, horizontalThumbLength, horizontalThumbHeight);
                horizontalTrack = this.horizontalTrack;
                horizontalTrack.setBounds(0, 0, viewWidth, horizontalTrackHeight);
                canvas.translate(0.0f, (float) top);
                horizontalTrack.draw(canvas);
                canvas.translate((float) dx, 0.0f);
                horizontalBar.draw(canvas);
                canvas.translate((float) (-dx), (float) (-top));
            }
        }
    }

    /**
     * During a drag, dragStartX and dragStartY hold the last accepted finger coordinate, and both
     * are zeroed when the drag ends. verticalThumbPosition and verticalThumbLength are the thumb's
     * centre and length, read by hit testing and drawing.
     */
    public float dragStartX;
    public int verticalThumbPosition;
    public int verticalThumbLength;
    public float dragStartY;
}
