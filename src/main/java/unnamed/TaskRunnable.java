package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Handler;
import android.os.StrictMode;
import android.webkit.WebView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ClassroomSubjectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Runs one of many small tasks chosen by kind. The types of firstArg and secondArg depend on kind,
 * and each branch casts them without checks.
 */
public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;

    // Runs the task and then posts the callback, if any, to the main handler.
    public TaskRunnable(Runnable task, Runnable callback) {
        // Kind 7 keeps the task in secondArg and the callback in firstArg, which is the order case
        // 7 reads them in.
        this.kind = 7;
        this.secondArg = task;
        this.firstArg = callback;
    }

    /**
     * The kind selects the branch in run(). Any value not listed there falls through to the
     * default file-deleting branch.
     */
    public TaskRunnable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            // Used for every unlisted kind. firstArg holds absolute paths, deleted without
            // checking the result. secondArg holds names resolved through CacheFiles.fileFor,
            // deleted only if present.
            default: {
                ArrayList paths = (ArrayList) this.firstArg;
                ArrayList names = (ArrayList) this.secondArg;
                int size = paths.size();
                for (int i = 0; i < size; i++) {
                    new File((String) paths.get(i)).delete();
                }
                int count = names.size();
                for (int i = 0; i < count; i++) {
                    File file = CacheFiles.fileFor((String) names.get(i));
                    if (file.exists()) {
                        file.delete();
                    }
                }
                return;
            }
            case 28:
                ((JobInfoSchedulerService) this.firstArg).jobFinished((JobParameters) this.secondArg, false);
                return;
            case 27: {
                BlockingValueSource source = (BlockingValueSource) this.firstArg;
                ResultHolder completer = (ResultHolder) this.secondArg;
                try {
                    // A failure in blockingGet fails the completer's task rather than escaping
                    // run().
                    completer.setResult(source.blockingGet());
                } catch (Exception e) {
                    completer.task.setException(e);
                }
                return;
            }
            case 26: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.firstArg;
                ResultHolder completer = (ResultHolder) this.secondArg;
                try {
                    completer.setResult(firebaseMessaging.a());
                } catch (Exception e) {
                    completer.task.setException(e);
                }
                return;
            }
            case 25: {
                Intent intent = (Intent) secondArg;
                ((IntentHandler) firstArg).handle(intent);
                return;
            }
            case 24: {
                PlayerBase player = (PlayerBase) firstArg;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) secondArg;
                boolean doit = true;
                // Acks from several updates add up. The state is applied only when the pending
                // count reaches zero. A later positionDiscontinuity overwrites an earlier reason.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    Timeline newTimeline = ((PlaybackState) update.newState).timeline;
                    boolean wasEmpty = player.playbackInfo.timeline.isEmpty();
                    int newWindowIndex = -1;
                    // The timeline went from non-empty to empty, so the masked window resets to
                    // index -1 and position 0.
                    if (!wasEmpty && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((ConcatenatingMediaSource2) newTimeline).timelines);
                        // Each child timeline maps by index to a media source holder. A count
                        // mismatch throws IllegalStateException.
                        Preconditions.checkState(timelines.size() == player.mediaSourceHolders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((MediaSourceHolder) player.mediaSourceHolders.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }
                    // Position passed on when no discontinuity is reported.
                    long j = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        boolean bothEmpty = ((PlaybackState) update.newState).timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackState) update.newState).periodId.sameAs(player.playbackInfo.periodId);
                        boolean samePosition = ((PlaybackState) update.newState).contentPositionUs == player.playbackInfo.positionUs;
                        // A discontinuity is not reported when both timelines are empty, or when
                        // the period and position are unchanged.
                        if (bothEmpty || samePeriod && samePosition) {
                            doit = false;
                        }
                        if (doit) {
                            newWindowIndex = player.currentWindowIndex();
                            if (!newTimeline.isEmpty() && !((PlaybackState) update.newState).periodId.isAd()) {
                                PlaybackState playbackState = (PlaybackState) update.newState;
                                PeriodId periodId = playbackState.periodId;
                                long positionUs = playbackState.contentPositionUs;
                                Object periodUid = periodId.periodUid;
                                Period period = player.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                // Converts the content position from period time to window time.
                                // For example, 2,000,000 us into a period that starts 500,000 us
                                // into the window gives 2,500,000 us. The shared player.period is
                                // filled in by getPeriodByUid.
                                j = positionUs + period.positionInWindowUs;
                            } else {
                                // For an ad period or an empty timeline, the content position is
                                // passed on unchanged.
                                j = ((PlaybackState) update.newState).contentPositionUs;
                            }
                        }
                    } else {
                        newWindowIndex = -1;
                        j = -9223372036854775807L;
                        doit = false;
                    }
                    // Cleared after each applied batch so the next batch starts with no pending
                    // discontinuity.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((PlaybackState) update.newState, 1, doit, player.pendingDiscontinuityReason, j, newWindowIndex, false);
                }
                return;
            }
            case 23: {
                ScriptRunner runner = (ScriptRunner) this.firstArg;
                String script = (String) this.secondArg;
                ((WebView) runner.webView).evaluateJavascript(script, null);
                // evaluateJavascript returns before the script runs, so this only records that the
                // script was handed to the WebView.
                runner.executed = true;
                return;
            }
            case 22: {
                Callable callable = (Callable) this.firstArg;
                FutureBase settableFuture = (CallableFuture) ((TaggedWrapper) this.secondArg).target;
                try {
                    // Both the result and any exception complete the future, and both paths
                    // return.
                    settableFuture.complete(callable.call());
                    return;
                } catch (Exception e) {
                    settableFuture.fail(e);
                    return;
                }
            }
            case 21:
                ((SizeTarget) ((StudyPresenter) this.firstArg).target).sizeListener.onSize((ScaledSize) this.secondArg);
                return;
            case 20: {
                SessionReference reference = (SessionReference) this.firstArg;
                FormatWrapper videoSize = (FormatWrapper) this.secondArg;
                SessionManager manager = reference.manager;
                // Nothing is acquired if the manager has not been prepared or the reference was
                // released in the meantime.
                if (manager.prepareCount == 0 || reference.released) {
                    return;
                }
                // checkNotNull throws if the manager has no playback looper. The reference is
                // tracked only after a session is acquired.
                reference.session = manager.acquireSession(Preconditions.checkNotNull(manager.playbackLooper), reference.eventDispatcher, videoSize, false);
                manager.sessionReferences.add(reference);
                return;
            }
            case 19: {
                PriorityThreadFactory factory = (PriorityThreadFactory) this.firstArg;
                Runnable runnable = (Runnable) this.secondArg;
                // Priority and the optional StrictMode policy are applied to the current thread,
                // so the runnable runs under them. A null policy keeps the thread's existing one.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 18: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.firstArg;
                ListenableFuture listenableFuture = (ListenableFuture) this.secondArg;
                synchronized (constraintTrackingWorker.j) {
                    // Under lock j, a set flag o resolves the result with a RetryMarker instead of
                    // forwarding the inner future.
                    if (constraintTrackingWorker.o) {
                        constraintTrackingWorker.p.set(new RetryMarker());
                    } else {
                        constraintTrackingWorker.p.setFuture(listenableFuture);
                    }
                    return;
                }
            }
            case 17: {
                List listeners = (List) this.firstArg;
                ConstraintTracker constraintTracker = (ConstraintTracker) this.secondArg;
                for (ConstraintListener workSpec : (Iterable<ConstraintListener>) listeners) {
                    // Each listener is judged against the tracker's state as read during the loop.
                    Object state = constraintTracker.currentState;
                    ConstraintCheck check = workSpec.check;
                    ConstraintState constraint = check.isConstrained(state) ? (ConstraintState) new ConstraintUnmet(check.getReason()) : (ConstraintState) ConstraintMet.INSTANCE;
                    FlowDelegate workConstraintsTracker = workSpec.channel;
                    // getClass() throws NullPointerException if the channel is null.
                    workConstraintsTracker.getClass();
                    workConstraintsTracker.send(constraint);
                }
                return;
            }
            case 16: {
                ProviderSet providerSet = (ProviderSet) this.firstArg;
                ValueProvider provider = (ValueProvider) this.secondArg;
                synchronized (providerSet) {
                    // Until values exist, providers are queued. After that, each provider is
                    // resolved at once, under the same lock.
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(provider);
                    } else {
                        providerSet.values.add(provider.get());
                    }
                }
                return;
            }
            case 15: {
                LazySupplier lazySupplier = (LazySupplier) this.firstArg;
                ValueProvider provider = (ValueProvider) this.secondArg;
                // Only the first provide succeeds. Any later call is reported as an error and
                // leaves the delegate unchanged.
                if (lazySupplier.delegate == LazySupplier.EMPTY_INITIALIZER) {
                    DeferredHandler handler;
                    synchronized (lazySupplier) {
                        handler = lazySupplier.initializer;
                        lazySupplier.initializer = null;
                        lazySupplier.delegate = provider;
                    }
                    // Throws NullPointerException if the initializer was already cleared.
                    handler.getClass();
                } else {
                    Logger22.reportError("provide() can be called only once.");
                }
                return;
            }
            case 14: {
                CallbackHost host = (CallbackHost) this.firstArg;
                BackPressDispatcher dispatcher = (BackPressDispatcher) this.secondArg;
                // Hands the dispatch over to the host's executor rather than running it on this
                // thread.
                host.executor.execute(new HostTask(dispatcher, host, (byte) 0));
                return;
            }
            case 13: {
                ClassroomSubjectActivity classroomSubjectActivity = (ClassroomSubjectActivity) this.firstArg;
                ArrayList materials = (ArrayList) secondArg;
                LectureMaterialFragment fragment = (LectureMaterialFragment) classroomSubjectActivity.fragments().findByTag("lc_mat");
                int size = materials.size();
                for (int i = 0; i < size; i++) {
                    // Every material is bound before any download starts.
                    fragment.lectureLoader.bindItem((Material) materials.get(i));
                }
                LectureLoader loader = fragment.lectureLoader;
                // Iterate over a copy, since starting a download may change the pending items.
                ArrayList downloads = new ArrayList<>((ArrayList) ((ItemStore) loader.store).items);
                int count = downloads.size();
                for (int i = 0; i < count; i++) {
                    DownloadItem item = (DownloadItem) downloads.get(i);
                    item.startDownload((ClassroomSubjectActivity) loader.activity, true);
                }
                return;
            }
            case 12: {
                ClassroomSubjectActivity activity = (ClassroomSubjectActivity) this.firstArg;
                Subject subject = (Subject) this.secondArg;
                if (activity.optionsMenu != null) {
                    int size = activity.subjectState.filterStore.getFilters().size();
                    // The filter action is shown only when there is more than one filter. The menu
                    // update is skipped while optionsMenu is null.
                    activity.optionsMenu.findItem(R.id.filterActionMenu).setVisible(size > 1);
                }
                activity.showMaterial(subject.getContent());
                return;
            }
            case 11: {
                ChallengeActivity challengeActivity = (ChallengeActivity) this.firstArg;
                Runnable checker = (Runnable) this.secondArg;
                challengeActivity.ensureResultLoaded(checker);
                return;
            }
            case 10:
                Callables.b((com.google.common.base.Supplier) this.firstArg, (Runnable) this.secondArg);
                return;
            case 9: {
                StateHolder holder = (StateHolder) this.firstArg;
                // The new value is stored here on the current thread, even if it is never
                // delivered below.
                Object apply = holder.value = ((StateUpdater) this.secondArg).apply(holder.value);
                StateTask task = new StateTask(holder, apply, (byte) 1);
                HandlerWrapper handlerWrapper = (HandlerWrapper) holder.handlerWrapper;
                // Posting happens only while the handler's looper thread is alive. Otherwise the
                // update is kept but no task is posted.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(task);
                }
                return;
            }
            case 8:
                ((Consumer<Object>) this.firstArg).accept(this.secondArg);
                return;
            case 7: {
                Runnable runnable = (Runnable) this.secondArg;
                Runnable callback = (Runnable) this.firstArg;
                try {
                    // The callback is posted to the main handler only if the task completes. An
                    // Exception is printed and suppresses the callback, while an Error still
                    // propagates.
                    runnable.run();
                    if (callback != null) {
                        TaskScheduler.mainHandler.post(callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                Supplier supplier = (Supplier) this.firstArg;
                Consumer consumer = (Consumer) this.secondArg;
                try {
                    // The supplier runs on this thread, and its result, null included, reaches the
                    // consumer on the main handler through kind 8. If the supplier throws, the
                    // consumer is never called.
                    Object result = supplier.get();
                    TaskScheduler.mainHandler.post(new TaskRunnable(consumer, result, (byte) 8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                ComponentBuilder builder = (ComponentBuilder) this.firstArg;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.secondArg;
                if (builder.listener == null) {
                    return;
                }
                AudioCapabilityMonitor monitor = ((AudioOutput) ((OutputHolder) builder.outputHolder).output).capabilityMonitor;
                // Skipped when there is no listener or monitor, or when the device is already the
                // routed one. This avoids recomputing capabilities for a repeat callback.
                if (monitor == null || audioDeviceInfo.equals((AudioDeviceInfo) monitor.routedDevice)) {
                    return;
                }
                monitor.routedDevice = audioDeviceInfo;
                Context context = (Context) monitor.context;
                PlaybackAttributes attributes = (PlaybackAttributes) monitor.audioAttributes;
                List devices = monitor.getDevices();
                monitor.update(AudioCapabilityInfo.create(context,
                        context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                        attributes, audioDeviceInfo, devices));
                return;
            }
            case 4: {
                ComponentBuilder builder = (ComponentBuilder) this.firstArg;
                AudioDeviceInfo routedDevice = ((AudioRouting) this.secondArg).getRoutedDevice();
                // With no routed device there is nothing to report.
                if (routedDevice == null) {
                    return;
                }
                Handler handler = (Handler) builder.handler;
                // The device is read on the calling thread, then handled on the builder's handler
                // as kind 5.
                handler.post(new TaskRunnable(builder, routedDevice, (byte) 5));
                return;
            }
            case 3: {
                AppPrefs m = (AppPrefs) this.firstArg;
                // The empty block waits until any holder of the token releases it before the event
                // is sent.
                synchronized ((SyncToken) this.secondArg) {
                }
                EventDispatcher dispatcher = (EventDispatcher) m.dispatcher;
                PlaybackSession session = dispatcher.player.playbackSession;
                session.sendEvent(session.eventTime(session.periodTracker.readingPeriod), 1013, new EventAction((byte) 17));
                return;
            }
            case 2: {
                AppPrefs m2 = (AppPrefs) firstArg;
                AnalyticsCollector mediaSessionImpl = (AnalyticsCollector) secondArg;
                EventDispatcher dispatcher = (EventDispatcher) m2.dispatcher;
                dispatcher.player.collectorRegistry.register(mediaSessionImpl);
                return;
            }
            case 1: {
                Context context = (Context) firstArg;
                ReadySignal callMethod = (ReadySignal) secondArg;
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                // The signal opens only after the static field is set, so waiters see the
                // AudioManager.
                callMethod.open();
                return;
            }
            case 0: {
                TaskSequencer callReleaseResources = (TaskSequencer) firstArg;
                Runnable callRun = (Runnable) secondArg;
                try {
                    callRun.run();
                } finally {
                    // The sequencer is told the task finished even if run() throws. The exception
                    // still propagates.
                    callReleaseResources.onTaskFinished();
                }
                return;
            }
        }
    }
}
