/*
 * Runs one small UI action chosen by the type code passed at construction, casting the stored
 * target to whatever class that branch expects. Many branches are a single call, such as showing
 * an overflow menu, finishing an activity or running pending fragment transactions. A few keep
 * state across repeated runs. The scroll branch re-posts itself on every animation frame while its
 * state is animating. The countdown branches take one step off a counter per run and switch to a
 * game-over or time-up path at zero. The default branch records PDF reading progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.pdf.PdfRenderer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenvotro.nicev.NicePdfViewer;
import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.gallatec.qualera.ProActActivity;

import java.util.WeakHashMap;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the switch branch in run(). It must match the class of target, or the cast in that
     * branch throws ClassCastException.
     */
    public final byte type;
    /**
     * Object the chosen branch acts on. Its expected class depends entirely on type.
     */
    public final Object target;

    public DispatchRunnable5(Object views, byte targetType) {
        this.type = targetType;
        this.target = views;
    }

    @Override
    public final void run() {
        // Codes 8, 12, 14, 15, 16 and anything above 28 have no case of their own, so they fall to
        // the default reading-progress branch.
        byte runnableState = this.type;
        int i = 0;

        switch (runnableState) {
            case 0:
                ((ActionBarContextView) this.target).showOverflowMenu();
                return;
            case 1:
                ((NavigableActivity) this.target).finish();
                return;
            case 2:
                ScrollAnimState state = (ScrollAnimState) this.target;
                DrawableHost host = state.host;
                ScrollController controller = state.controller;

                // Each run advances the scroll by one frame and posts itself again, so the loop
                // lasts only while animating stays true.
                if (state.animating) {
                    // On the first frame the controller's timing is reset to now. endTime is set
                    // to -1, so the elapsed-time stop test below cannot fire until endTime is
                    // given a positive value.
                    if (state.firstFrame) {
                        state.firstFrame = false;
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();

                        controller.startTime = currentTime;
                        controller.endTime = -1L;
                        controller.lastFrameTime = currentTime;
                        controller.progress = 0.5F;
                    }

                    // Stops once the current time passes endTime plus duration, or as soon as the
                    // view can no longer scroll. Returning here without posting again ends the
                    // frame loop.
                    if ((controller.endTime > 0L &&
                            AnimationUtils.currentAnimationTimeMillis() > controller.endTime + controller.duration)
                            || !state.isScrollable()) {
                        state.animating = false;
                        return;
                    }

                    // A single ACTION_CANCEL (action 3) event is sent to the host so that it drops
                    // any touch gesture in progress before the programmatic scrolling takes over.
                    // The event is recycled right after use.
                    if (state.needsCancel) {
                        state.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();

                        MotionEvent cancelEvent =
                                MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);

                        host.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    // lastFrameTime is set on the first frame, so a zero here means timing was
                    // never started. The delta below would otherwise be measured from time zero.
                    if (controller.lastFrameTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }

                    long frameTime = AnimationUtils.currentAnimationTimeMillis();
                    float progress = controller.interpolate(frameTime);
                    long elapsed = frameTime - controller.lastFrameTime;
                    controller.lastFrameTime = frameTime;
                    // The factor 4p - 4p² is 0 at p = 0 and at p = 1 and peaks at 1 when p = 0.5.
                    // With 16 ms elapsed and scale 2: p = 0.5 gives 16*1*2 = 32 pixels, and p =
                    // 0.25 gives 16*0.75*2 = 24. The int cast truncates toward zero.
                    int delta = (int) (elapsed * (progress * 4.0F + -4.0F * progress * progress) * controller.scale);
                    state.recyclerView.scrollListBy(delta);

                    WeakHashMap tags = ViewSupport.tags;
                    // Re-posting the same runnable schedules the next frame.
                    host.postOnAnimation(this);
                }
                return;
            case 3:
                ((PlaybackCallbacks) ((TypedHolder) ((ProgressHost) this.target).holder).payload).onReady();
                return;
            case 4:
                // Case 4 queues a new ExecutionTask for the same controller with the force flag
                // off. It wraps the task in a TypedHolder2 of code 4 and submits it to the
                // controller's handle. Case 7 does the same but copies the force flag from the
                // task that triggered it.
                RetryHolder holder4 = (RetryHolder) this.target;
                ActivationController controller4 = holder4.controller;

                ActivationHandle handle4 = ((ActivationHandle) controller4.handle);
                ExecutionTask task4 = new ExecutionTask(controller4, false, (byte) 0);
                // getClass() throws NullPointerException when the handle is null, so a missing
                // handle fails here before submit is reached.
                handle4.getClass();
                handle4.submit(new TypedHolder2(handle4, task4, (byte) 4));
                return;
            case 5:
                ActivationController controller5 = (ActivationController) this.target;
                // The true flag is passed through to UiUtils.refreshActivity unchanged.
                UiUtils.refreshActivity((ProActActivity) controller5.activity, true);
                return;
            case 6:
                RetryHolder holder6 = (RetryHolder) this.target;
                ActivationController controller6 = holder6.controller;
                // Passes the controller's own stored purchaseResult back to acknowledge().
                controller6.acknowledge((PurchaseResult) controller6.purchaseResult);
                return;
            case 7:
                ExecutionTask task7 = (ExecutionTask) this.target;
                ActivationController controller7 = (ActivationController) task7.controller;
                boolean force7 = task7.force;

                ActivationHandle handle7 = ((ActivationHandle) controller7.handle);
                ExecutionTask task72 = new ExecutionTask(controller7, force7, (byte) 0);
                handle7.getClass();
                handle7.submit(new TypedHolder2(handle7, task72, (byte) 4));
                return;
            case 9:
                ChallengeActivity activity9 = (ChallengeActivity) this.target;
                activity9.onBackPressed();
                return;
            case 10:
                TransitionHolder holder10 = (TransitionHolder) this.target;
                // The container is told the view transition has ended before the transition object
                // is finished.
                holder10.container.endViewTransition(holder10.view);
                holder10.transition.finish();
                return;
            case 11:
                DialogFragment holder11 = (DialogFragment) this.target;
                // Hands the fragment's current dialog to its own onDismiss.
                holder11.onDismiss(holder11.getDialog());
                break;
            case 13:
                CountdownController controller13 = (CountdownController) this.target;
                int remaining = controller13.remainingSeconds;
                // A counter already at zero does nothing. Game-over work therefore runs only on
                // the tick that takes the count from 1 to 0.
                if(remaining != 0) {
                    controller13.game.elapsedTime++;
                    controller13.remainingSeconds = remaining - 1;
                    controller13.progressView.setText(""+controller13.remainingSeconds);
                    // The float cast keeps integer division from rounding down to zero. For
                    // example, 30 of 60 seconds left gives a level of 0.5, while an int 30/60
                    // would give 0.
                    controller13.progressView.setCompletionLevel((float)controller13.remainingSeconds/controller13.seconds);
                    if(controller13.remainingSeconds <= 0) {
                        controller13.timer.setPolling(false);

                        controller13.game.getClass();
                        FameGameController g = controller13.game;
                        // The player is stopped and reset only if one exists.
                        if(g.player != null) {
                            g.player.stop();
                            g.player.reset();
                        }
                        ((SvgOptionRow) controller13.optionRows.get(controller13.game.settings.currentAnswer() - 1))
                                .resetBackground();

                        controller13.game.finishGame(controller13.activity);

                        controller13.timer.setPolling(false);

                        if(!controller13.game.finished) {
                            controller13.game.finishGame(controller13.activity);
                        }

                        controller13.activity.getClass();

                        controller13.dialogContainer.removeAllViews();

                        // Builds the game-over panel inside dialogContainer, which was emptied
                        // just above. The panel shows the correct and total question counts and a
                        // Replay button.
                        LayoutInflater _inflater = LayoutInflater.from(controller13.requireContext());
                        View start_game = _inflater.inflate(R.layout.million_game_start_dialog, controller13.dialogContainer, false);

                        SVGView back_view = start_game.findViewById(R.id.back_view);
                        back_view.loadSvg(UiUtils.createSvg(200, 200));
                        back_view.resetInteraction();
                        back_view.scaleMode = 10;

                        TextView display_text = start_game.findViewById(R.id.display_text);

                        display_text.setText("Game over!\n\nYou correctly answered "+controller13.game.correctCount+" out of "+
                                controller13.game.questionCount+".");

                        SVGButtonView start_btn = start_game.findViewById(R.id.start_btn);
                        start_btn.loadSvg(AssetReader2.loadSvg(controller13.requireContext(), "app/svg/button.svg"));
                        start_btn.setText("Replay");
                        start_btn.applyGradient("#398941");

                        controller13.game.getClass();
                        // The counter is reset to 60 before the Replay listener is attached, so a
                        // replay starts from a full minute.
                        controller13.seconds = 60;
                        controller13.remainingSeconds = 60;

                        start_btn.setOnClickListener(new ReplayClickListener(controller13, (byte)0));

                        controller13.dialogContainer.addView(start_game);

                        // Game controls stay disabled until the player acts on the dialog.
                        controller13.setControlsEnabled(false);

                        DialogUtils.show(start_game);
                    }
                }
                return;
            case 17:
                ((FragmentManager) this.target).executePendingTransactions();
                return;
            case 18:
                // Cases 18 and 21 mirror cases 4 and 7 for HeicUiController. They take the handle
                // from its corners field and use task code 5 instead of 0. Case 18 passes false
                // for force, and case 21 copies the flag from the triggering task.
                HeicUiController controller18 = ((PurchaseListener)this.target).controller;

                ActivationHandle handle18 = ((ActivationHandle) controller18.corners);
                ExecutionTask task18 = new ExecutionTask(controller18, false, (byte) 5);
                handle18.getClass();
                handle18.submit(new TypedHolder2(handle18, task18, (byte) 4));
                return;
            case 19:
                HeicUiController controller19 = (HeicUiController) this.target;
                UiUtils.refreshActivity((NavigableActivity) controller19.activity, true);
                return;
            case 20:
                PurchaseListener listener20 = (PurchaseListener) this.target;
                HeicUiController controller20 = listener20.controller;
                // Passes the controller's submitButton field, cast to PurchaseResult, to
                // acknowledgePurchase.
                controller20.acknowledgePurchase((PurchaseResult) controller20.submitButton);
                return;
            case 21:
                ExecutionTask task21 = (ExecutionTask) this.target;
                HeicUiController controller21 = (HeicUiController) task21.controller;
                boolean force21 = task21.force;

                ActivationHandle handle21 = ((ActivationHandle) controller21.corners);
                ExecutionTask task22 = new ExecutionTask(controller21, force21, (byte) 5);
                handle21.getClass();
                handle21.submit(new TypedHolder2(handle21, task22, (byte) 4));
                return;
            case 22:
                LectureActivityTracker progress_tracker =
                        ((LectureMaterialFragment) this.target).activity.subjectState;

                String key = "";
                if (DialogUtils.isBlank(key)) {
                    key = progress_tracker.hashKey(key);
                } else {
                    progress_tracker.getClass();
                }
                AsyncRunner.execute(new DataSyncTask(key, (byte) 1), new SpeechCallback((byte) 3));
                return;
            case 23:
                ListPopupWindow list_popup =
                        (ListPopupWindow) this.target;
                View anchor = list_popup.getAnchorView();
                // Shows the popup only when its anchor exists and is attached to a window. Without
                // a window token there is nothing to attach the popup to, so show() is skipped.
                if (anchor != null && anchor.getWindowToken() != null) {
                    list_popup.show();
                }
                return;
            case 24:
                LazyHolder holder24 = (LazyHolder) this.target;
                Object intermediate_result;

                // The value is swapped for the UNINITIALIZED marker under the lock, so each stored
                // value is taken once. publish then runs after the lock is released.
                synchronized (holder24.lock) {
                    intermediate_result = holder24.value;
                    holder24.value = LazyHolder.UNINITIALIZED;
                }
                holder24.publish(intermediate_result);
                return;
            case 25:
                ViewGroupHolder holder25 = (ViewGroupHolder) this.target;

                ViewItem[] lifecycle_items = holder25.items;
                int total_listeners = lifecycle_items.length;

                // Marks every item detached. onDetach is called, and listener and owner are
                // cleared, only for items that still have a listener. An item without one is only
                // marked.
                while(i < total_listeners) {
                    ViewItem item_holder = lifecycle_items[i];

                    item_holder.setDetached(true);
                    ViewListener attached_listener = item_holder.listener;
                    if(attached_listener != null) {
                        attached_listener.onDetach(item_holder.view);

                        item_holder.listener = null;
                        item_holder.owner = null;
                    }

                    i++;
                }

                ResourceHolder resource_holder = holder25.resourceHolder;
                ExtractorHandle media_extractor = resource_holder.extractor;
                // The extractor is released and nulled only if present. source is cleared either
                // way, so running this twice does not release the extractor twice.
                if(resource_holder.extractor != null) {
                    media_extractor.release();

                    resource_holder.extractor = null;
                }

                resource_holder.source = null;
                return;
            case 26:
                GameMapFragment mapFragmentX = (GameMapFragment) this.target;
                // Once the limit is zero, each further tick only turns polling off and returns.
                if(mapFragmentX.game.timeLimit == 0) {
                    mapFragmentX.timer.setPolling(false);
                    return;
                }
                mapFragmentX.game.elapsedTicks++;
                // The decrement that reaches zero triggers showResults. The same tick still
                // updates the view, and the next tick turns polling off.
                if(--mapFragmentX.game.timeLimit == 0) {
                    mapFragmentX.showResults();
                }

                // The level is always measured against a fixed 30 seconds. For example, 15 left
                // gives 0.5.
                mapFragmentX.timerView.setCompletionLevel((float)mapFragmentX.game.timeLimit / 30.0f);
                mapFragmentX.timerView.setText("" + mapFragmentX.game.timeLimit);
                return;
            case 27:
                TimerScreen screenX = (TimerScreen) this.target;

                int rem = screenX.remaining;

                // Same countdown pattern as case 13, but on reaching zero it plays a sound and
                // resets the current option row. It then hands over to onTimeUp instead of
                // building a dialog.
                if(rem != 0) {
                    screenX.state.elapsedTime++;

                    rem--;
                    screenX.remaining = rem;

                    screenX.progressView.setText("" + rem);
                    screenX.progressView.setCompletionLevel((float)rem / screenX.totalSeconds);

                    if(rem <= 0) {
                        screenX.timer.setPolling(false);

                        screenX.state.busy = true;
                        screenX.state.playSound(screenX.requireContext(),"paused.mp3",
                                true, false);

                        ((SvgOptionRow) screenX.optionRows.get(screenX.state.provider.getCurrentIndex() - 1))
                                .resetBackground();

                        screenX.onTimeUp();
                    }
                }
                return;
            case 28:
                NicePdfViewer viewer28 = (NicePdfViewer) this.target;
                // Hides the indicator and re-renders the pages with the true flag.
                viewer28.indicatorVisible = false;
                viewer28.renderPages(true);
                break;
            default: {
                SubjectPageView target29 = (SubjectPageView) this.target;

                ClassroomSubjectActivity activity29 = (ClassroomSubjectActivity) target29.activity;
                NicePdfViewer pdfViewer29 = (NicePdfViewer) target29.contentView;
                // lastVisiblePage is a zero-based index, so adding 1 gives the count of pages
                // reached. Index 4 means page 5.
                int page_maximum = pdfViewer29.lastVisiblePage + 1;

                final PdfRenderer pdf_renderer29 = pdfViewer29.pdfRenderer;
                int total_pages = (pdf_renderer29 != null ? pdf_renderer29.getPageCount() : 0);
                // Returns when there is no renderer or the document has no pages. This also keeps
                // the percentage division from dividing by zero.
                if (total_pages == 0) {
                    return;
                }

                // Integer percentage, rounded down. Page 5 of 20 gives 5*100/20 = 25, and page 7
                // of 9 gives 77.
                int page_percentage_complete = page_maximum * 100/total_pages;
                ReadingProgress reading_progress = activity29.subjectState.loadState(null);
                // pageNumber always follows the current position, even when the reader moves
                // backwards.
                reading_progress.pageNumber = page_maximum;

                int page_step = page_maximum;

                // pageViewCount only ever grows. A stored 12 stays 12 when the reader is now on
                // page 5, but becomes 15 on page 15.
                int page_count_reached = Math.max(reading_progress.pageViewCount, page_step);
                reading_progress.pageViewCount = page_count_reached;

                activity29.subjectState.storeState(reading_progress, null);

                // The state is stored before refreshIfStale receives the percentage.
                activity29.refreshIfStale(page_percentage_complete);
            }
        }
    }
}
