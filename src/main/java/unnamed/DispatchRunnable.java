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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DispatchRunnable(TransportScheduler transport, TransportTarget e, ErrorLogger backend, final TransportEvent transportEvent) {
        this.kind = 1;
        this.target = transport;
        this.argument = e;
        this.extra = transportEvent;
    }

    private void finishJob() {
        final WorkProcessor scheduler = (WorkProcessor) this.target;
        final ResultFuture future = (TaskFuture) this.argument;
        final MonitorHolder worker = (MonitorHolder) this.extra;
        // Reschedule unless the worker reported otherwise
        boolean result = true;
        try {
            result = (Boolean) future.get();
        } catch (InterruptedException e) {
        } catch (ExecutionException e2) {
        }
        synchronized (scheduler.lock) {
            final WorkGenerationalId generationalId = ResultAnalysisHelper.convertBr(worker.workSpec);
            final String workSpecId = generationalId.workSpecId;
            final MonitorHolder other = scheduler.getWorker(workSpecId);
            if (other == worker) {
                scheduler.removeWorker(workSpecId);
            }
            Logger2.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + result);
            final ArrayList listeners = scheduler.listeners;
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((StateListener) listeners.get(i)).onExecuted(generationalId, result);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                final ApiClient client = (ApiClient) this.target;
                client.request("sync", (HashMap) this.argument, (ResponseCallback) this.extra);
                return;
            }
            case 1: {
                final TransportScheduler transport = (TransportScheduler) this.target;
                final TransportTarget e = (TransportTarget) this.argument;
                final String str2 = e.backendName;
                final TransportEvent transportEvent = (TransportEvent) this.extra;
                final Logger logger = TransportScheduler.LOGGER;
                try {
                    final EventBackend backend = transport.backendRegistry.get(str2);
                    if (backend == null) {
                        final String format = String.format("Transport backend '%s' is not registered", str2);
                        logger.warning(format);
                        new IllegalArgumentException(format);
                    } else {
                        final TransportEvent decorated = ((DefaultEventBackend) backend).decorate(transportEvent);
                        transport.guard.runCriticalSection(new ChallengeSubmitResult(transport, e, decorated, (byte) 1));
                    }
                }
                catch (Exception ex) {
                    logger.warning("Error scheduling event " + ex.getMessage());
                }
                return;
            }
            case 2: {
                final DrmEventDispatcher dispatcher = (DrmEventDispatcher) this.target;
                final DrmEventListener listener = (DrmEventListener) this.argument;
                final Exception ex2 = (Exception) this.extra;
                listener.onDrmSessionError(dispatcher.windowIndex, dispatcher.mediaPeriodId, ex2);
                return;
            }
            case 3: {
                final DrmEventDispatcher dispatcher = (DrmEventDispatcher) this.target;
                final DrmEventListener listener = (DrmEventListener) this.argument;
                final DrmKeysInfo keysInfo = (DrmKeysInfo) this.extra;
                listener.onDrmKeysInfo(dispatcher.windowIndex, dispatcher.mediaPeriodId, keysInfo);
                return;
            }
            case 4: {
                final EmojiLoader loader = (EmojiLoader) this.target;
                final AtomicHelper callback = (AtomicHelper) this.argument;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                try {
                    final FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(loader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    config.metadataLoader.load(new EmojiLoadCallback(callback, executor));
                }
                catch (Throwable t) {
                    callback.onFailed(t);
                    executor.shutdown();
                }
                return;
            }
            case 5: {
                final FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.target;
                final Intent intent = (Intent) this.argument;
                final ResultHolder taskCompletionSource = (ResultHolder) this.extra;
                try {
                    firebaseMessagingService.b(intent);
                }
                finally {
                    taskCompletionSource.setResult(null);
                }
                return;
            }
            case 6: {
                final Context context = (Context) this.target;
                final MediaPlayer2 mediaPlayer2 = (MediaPlayer2) this.argument;
                final DrmEvent sessionHolder = (DrmEvent) this.extra;
                final PeriodListener serviceBinding = PeriodListener.create(context);
                if (serviceBinding == null) {
                    LogUtil.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                }
                else {
                    final PlaybackSession analytics = mediaPlayer2.analytics;
                    final PlaybackListener listener = Preconditions.checkNotNull(serviceBinding);
                    Preconditions.checkNotNull(listener);
                    analytics.listeners.add(listener);
                    final LogSessionId d = serviceBinding.getLogSessionId();
                    synchronized (sessionHolder) {
                        Preconditions.checkNotNull(sessionHolder.sessionInfo).setLogSessionId(d);
                    }
                }
                return;
            }
            case 7: {
                final ChatMediaStore chatMediaStore = (ChatMediaStore) this.target;
                final Activity activity = (Activity) this.argument;
                final String str3 = (String) this.extra;
                final LinearLayout mGroup = (LinearLayout) chatMediaStore.container;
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
            case 8: {
                final PlaybackQueueUpdater updater = (PlaybackQueueUpdater) this.target;
                final ImmutableList.Builder builder = (ImmutableList.Builder) this.argument;
                final MediaPeriodId readingPeriodId = (MediaPeriodId) this.extra;
                final PlaybackSession session = updater.analytics;
                final List build = builder.build();
                final PeriodQueueTracker tracker = session.periodQueue;
                final PlayerInstance player = Preconditions.checkNotNull(session.player);
                tracker.queue = ImmutableList.copyOf(build);
                if (!build.isEmpty()) {
                    tracker.playingPeriodId = (MediaPeriodId) build.get(0);
                    tracker.readingPeriodId = Preconditions.checkNotNull(readingPeriodId);
                }
                if (tracker.currentPeriodId == null) {
                    tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriodId(player, tracker.queue, tracker.playingPeriodId, tracker.period);
                }
                tracker.updateTimeline(((MediaPlayer2) player).getCurrentTimeline());
                return;
            }
            case 9: {
                final ForwardingEventListener forwarder = (ForwardingEventListener) this.target;
                final Pair pair = (Pair) this.argument;
                final MediaLoadData mediaLoadData = (MediaLoadData) this.extra;
                forwarder.dispatcher.eventListener.onMediaLoadData((int) pair.first, (MediaPeriodId) pair.second, mediaLoadData);
                return;
            }
            case 10: {
                final ForwardingEventListener forwarder = (ForwardingEventListener) this.target;
                final Pair pair2 = (Pair) this.argument;
                final Exception ex3 = (Exception) this.extra;
                forwarder.dispatcher.eventListener.onDrmSessionError((int) pair2.first, (MediaPeriodId) pair2.second, ex3);
                return;
            }
            case 11: {
                final ForwardingEventListener forwarder = (ForwardingEventListener) this.target;
                final Pair pair3 = (Pair) this.argument;
                final DrmKeysInfo keysInfo = (DrmKeysInfo) this.extra;
                forwarder.dispatcher.eventListener.onDrmKeysInfo((int) pair3.first, (MediaPeriodId) pair3.second, keysInfo);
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
            case 0: {
                final AudioTrack audioTrack = (AudioTrack) this.target;
                final Handler handler = (Handler) this.argument;
                final ReleaseCallback helper = (ReleaseCallback) this.extra;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                }
                finally {
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new CallbackRunnable(helper, (byte) 6));
                    }
                    synchronized (StreamSource.releaseLock) {
                        final int remaining = StreamSource.pendingReleaseCount - 1;
                        StreamSource.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            Preconditions.checkNotNull(StreamSource.releaseExecutor).shutdown();
                            StreamSource.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
        }
    }

    public DispatchRunnable(Object target, Object argument, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
