/*
 * Carries out one deferred action chosen by kind on untyped target, argument and extra objects.
 * The actions are a sync request, delivering an intent as a push message, snapshotting a layout
 * into an exported bitmap, a synced surface draw, or finishing a background job and notifying its
 * listeners. When built through the four-argument constructor with the boolean, run ignores kind
 * and evaluates a ForwardingCallback's continuation instead, chaining the follow-up command's
 * outcome back to that callback. Callers must pass objects of the types each case casts to, or run
 * fails with a ClassCastException.
 */
package unnamed;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.os.Handler;
import android.util.Pair;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import androidx.work.Logger;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object argument;
    public final Object extra;
    /** Set when built by a ForwardingCallback: run then follows its continuation instead of kind's case. */
    public boolean forwarding;

    private void finishJob() {
        final WorkProcessor scheduler = (WorkProcessor) this.target;
        final ResultFuture future = (TaskFuture) this.argument;
        final MonitorHolder worker = (MonitorHolder) this.extra;
        // Reschedule unless the worker reported otherwise
        boolean result = true;
        // An interrupted or failed get leaves result true, so listeners are then told to
        // reschedule.
        try {
            result = (Boolean) future.get();
        } catch (InterruptedException e) {
        } catch (ExecutionException e2) {
        }
        // The worker lookup, the removal and the listener calls all happen under the scheduler's
        // lock, so listeners run while it is held.
        synchronized (scheduler.lock) {
            final WorkGenerationalId generationalId = new WorkGenerationalId(worker.workSpec.id, worker.workSpec.getGeneration());
            final String workSpecId = generationalId.workSpecId;
            final MonitorHolder other = scheduler.getWorker(workSpecId);
            // Only the entry that still points at this exact worker is removed; a different worker
            // registered under the same id is left in place.
            if (other == worker) {
                scheduler.removeWorker(workSpecId);
            }
            Logger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + result);
            final ArrayList listeners = scheduler.listeners;
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((StateListener) listeners.get(i)).onStateChanged(generationalId, result);
            }
        }
    }

    @Override
    public final void run() {
        if (this.forwarding) {
            this.runContinuation();
            return;
        }
        switch (this.kind) {
            default: {
                // Any kind without its own case, 0 among them, sends a "sync" request with the
                // argument map and uses the extra as the response callback.
                final ApiClient client = (ApiClient) this.target;
                client.request("sync", (HashMap) this.argument, (ResponseCallback) this.extra);
                return;
            }
            case 5: {
                final FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.target;
                final Intent intent = (Intent) this.argument;
                final ResultHolder taskCompletionSource = (ResultHolder) this.extra;
                try {
                    // The intent's extras are the message's data.
                    final HashMap<String, String> data = new HashMap<>();
                    if (intent.getExtras() != null) {
                        for (String key : intent.getExtras().keySet()) {
                            // Each extra value is turned into text with String.valueOf, so a null
                            // extra becomes the string "null".
                            data.put(key, String.valueOf(intent.getExtras().get(key)));
                        }
                    }
                    firebaseMessagingService.onMessageReceived(new RemoteMessage(data));
                }
                finally {
                    // Completed in finally so the waiting holder is released even when
                    // onMessageReceived throws.
                    taskCompletionSource.setResult(null);
                }
                return;
            }
            case 7: {
                final ChatMediaStore chatMediaStore = (ChatMediaStore) this.target;
                final Activity activity = (Activity) this.argument;
                final String str3 = (String) this.extra;
                final LinearLayout mGroup = (LinearLayout) chatMediaStore.container;
                // The bitmap takes the container's current width and height, while layout uses its
                // measured size; the background is drawn first, then the children.
                final Bitmap bitmap = Bitmap.createBitmap(mGroup.getWidth(), mGroup.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                mGroup.layout(0, 0, mGroup.getMeasuredWidth(), mGroup.getMeasuredHeight());
                final Drawable background = mGroup.getBackground();
                if (background != null) {
                    background.draw(canvas);
                } else {
                    // White backdrop when the view has no background of its own
                    canvas.drawColor(-1);
                }
                mGroup.draw(canvas);
                DefaultConfig.exportBitmap(activity, bitmap, str3);
                return;
            }
            case 12: {
                ((SurfaceSyncHelper) this.target).syncDraw((SurfaceView) this.argument, (DeferredTask) this.extra);
                return;
            }
            case 13: {
                this.finishJob();
                return;
            }
        }
    }

    /**
     * Runs a ForwardingCallback's continuation on the finished command and completes its task with
     * what the follow-up command gives.
     */
    private void runContinuation() {
        final ForwardingCallback forwarding = (ForwardingCallback) this.target;
        final Command command = (Command) this.argument;
        final Object next;
        try {
            next = forwarding.callback.handleTaskResult(command);
        } catch (Exception e) {
            forwarding.onFailure(e);
            return;
        }
        // A continuation that yields null is reported as a failure instead of being dereferenced.
        if (next == null) {
            forwarding.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        ((Command) next).addListener(new ConfigHandler() {
            @Override
            public void onComplete(Command task) {
                // An exception takes precedence over success; a task with neither an exception nor
                // success only triggers notifyChanged.
                if (task.getException() != null) {
                    forwarding.onFailure(task.getException());
                } else if (task.isSuccessful()) {
                    forwarding.onSuccess(task.getResult());
                } else {
                    forwarding.notifyChanged();
                }
            }
        });
    }

    /** Built by a ForwardingCallback (kind 5 or 6) to run its continuation on the executor. */
    public DispatchRunnable(Object target, Object argument, byte kind, boolean unused) {
        // extra stays null and the boolean parameter is ignored; only the forwarding flag marks
        // this path in run.
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = null;
        this.forwarding = true;
    }

    /**
     * forwarding is left false, so run switches on kind.
     */
    public DispatchRunnable(Object target, Object argument, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
