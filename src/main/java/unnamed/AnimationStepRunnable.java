package unnamed;

import android.graphics.PointF;

import com.gallatec.qualera.SelectExamActivity;

/**
 * Runnable whose kind picks the step it runs: 0 refreshes a challenge round's countdown, 1 ticks
 * an animation group, 2 steps an animated zoom of an SVGView, 3 ends the splash animation, 4 goes
 * back from the exam selection toolbar and 10 reports a tap that no second tap followed.
 */
public final class AnimationStepRunnable implements Runnable {
    public final Object target;
    public final Object next;
    public final byte kind;

    public AnimationStepRunnable(Object target, byte kind) {
        this.target = target;
        this.next = null;
        this.kind = kind;
    }

    public AnimationStepRunnable(Object target, Object next, byte kind) {
        this.target = target;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ChallengeRoundFragment) target).refreshView();
                return;
            case 1:
                ((AnimatorGroup) target).tick();
                return;
            case 2: {
                SvgTouchState state = (SvgTouchState) target;
                if (state.isScaling) {
                    return;
                }
                // Distance travelled so far is v*t + a*t*t/2, which stops at the full distance
                // when t reaches the duration.
                float t0 = state.elapsedMs / 1000.0f;
                state.elapsedMs += 50;
                state.currentStep++;
                float t1 = Math.min(state.elapsedMs, state.duration) / 1000.0f;
                float s0 = state.velocity * t0 + state.acceleration * t0 * t0 / 2.0f;
                float s1 = state.velocity * t1 + state.acceleration * t1 * t1 / 2.0f;
                float dirX = 0;
                float dirY = 0;
                if (state.distance > 0) {
                    dirX = (state.end.x - state.start.x) / state.distance;
                    dirY = (state.end.y - state.start.y) / state.distance;
                }
                // The fitted point moves along the line and each step's zoom is about it, so it
                // lands on the view centre at the full zoom.
                PointF point = new PointF(state.start.x + dirX * s1, state.start.y + dirY * s1);
                state.matrix.postTranslate(dirX * (s1 - s0), dirY * (s1 - s0));
                state.matrix.postScale(state.stepScale, state.stepScale, point.x, point.y);
                if (state.elapsedMs >= state.duration) {
                    state.isScaling = true;
                    state.touchListener = null;
                } else {
                    state.handler.postDelayed(this, 50L);
                }
                state.view.redraw(true);
                return;
            }
            case 3:
                ((SplashAnimationConfig) target).finish((Runnable) next);
                return;
            case 4:
                ((SelectExamActivity) target).onBackPressed();
                return;
            default: {
                TouchGestureHandler handler = (TouchGestureHandler) target;
                // A second tap within 150 ms cleared tapPending and was reported as a double tap.
                if (handler.tapPending) {
                    handler.tapPending = false;
                    handler.listener.onSingleTap(handler.downPoint.x, handler.downPoint.y);
                }
                return;
            }
        }
    }
}
