/*
 * Holds a kind code and two objects fixed at construction. When run, it switches on the kind,
 * casts the objects to the types that case expects and performs one action, so a kind paired with
 * objects of other types fails with a ClassCastException. The actions cover live-chat updates
 * including a history request, connectivity registration and classification, bookmark alerts, work
 * listener notification, saving answered exam questions, deleting a result and forwarding values
 * to callbacks. Several live-chat cases check the target's state flags first and do nothing when
 * those checks fail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.ui.PlayerView;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.qualera.db.AppDB;
import com.qualera.db.QuestionAttemptDao;
import com.qualera.db.QuestionAttemptDao_Impl;
import com.qualera.db.QuestionAttemptTable;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.ResultTable;
import com.qualera.db.ScoreTable;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

// Runs one of several deferred actions, chosen by kind, on two captured values.
public final class DispatchTask implements Runnable {
    /**
     * Selects the case that run executes.
     */
    public final byte kind;
    /**
     * The object acted on; its expected type depends on kind, for example LiveChatController for
     * kinds 1, 3, 4 and 5.
     */
    public final Object target;
    /**
     * The value handed to the action, such as a message, a Boolean health flag, a Context or a
     * Throwable, depending on kind.
     */
    public final Object argument;

    @Override
    public final void run() {
        byte b = this.kind;
        // Reused by kind 14 as the network type code; it starts at 0.
        int i = 0;
        // Kinds 0 to 28 have their own cases. Any other value falls to default, which treats
        // target as a StudyPlanTracker.
        switch (b) {
            case 0:
                HeicUiController controller = (HeicUiController) this.target;
                String originalUrl = (String) this.argument;
                // Opens the captured URL from the controller's activity, which is cast to
                // BaseActivity.
                NetworkUtils2.openUrl((BaseActivity) controller.activity, originalUrl);
                break;
            case 1:
                LiveChatController controller2 = (LiveChatController) this.target;
                ComponentBuilder uiAction = (ComponentBuilder) this.argument;
                String b2 = uiAction.build();
                // Text goes into the input box only while the controller is neither closed,
                // clearing nor sending; a null build result is written as an empty string.
                if (!controller2.closed && !controller2.clearing && !controller2.sending) {
                    if (b2 == null) {
                        b2 = "";
                    }
                    controller2.inputBox.setText(b2);
                    break;
                }
                break;
            case 2:
                LiveChatManager manager = (LiveChatManager) this.target;
                ChatMessage studyChatMessage = (ChatMessage) this.argument;
                if (!manager.disposed) {
                    // Attachments are cached only for assistant messages that carry at least one
                    // attachment, and only when a media path is configured.
                    if ("assistant".equalsIgnoreCase(studyChatMessage.role) && studyChatMessage.attachments != null && !studyChatMessage.attachments.isEmpty() && !ChatConfig.isBlank(manager.config.mediaPath)) {
                        manager.cacheAttachments(studyChatMessage);
                    }
                    // disposed is read again before dispatch, so a manager disposed by then sends
                    // no event to the primary call.
                    if (!manager.disposed) {
                        LiveChatWebSocket.dispatchEvent(manager.primaryCall, studyChatMessage);
                        break;
                    }
                }
                break;
            case 3:
                LiveChatController controller3 = (LiveChatController) this.target;
                String str = (String) this.argument;
                Activity activity = controller3.activity;
                // No dialog is shown for an activity that is finishing.
                if (!activity.isFinishing()) {
                    DialogUtils.showMessage(activity, str, "Live Support");
                    break;
                }
                break;
            case 4:
                LiveChatController controller4 = (LiveChatController) this.target;
                Boolean healthOk = (Boolean) this.argument;
                // Health results are ignored once the controller has stopped connecting.
                if (controller4.connecting) {
                    controller4.setConnectionStatus(healthOk);
                    if (healthOk.booleanValue() && controller4.connecting && controller4.pendingSend == null) {
                        // The retry window is 30 seconds, which is 30000 ms. With retryTime 10000
                        // and elapsedRealtime 35000 the gap is 25000, so no request is made, while
                        // a negative retryTime always allows one.
                        long max = Math.max(0L, 30L) * 1000;
                        if (controller4.retryTime < 0 || SystemClock.elapsedRealtime() - controller4.retryTime >= max) {
                            // The generation at request time is passed to the completion callback
                            // along with the future and the manager.
                            long j = controller4.generation;
                            LiveChatManager socket = controller4.connection;
                            String userId = controller4.currentUser().userId;
                            CompletableFuture history;
                            // Requests the latest messages for the user once the connection is healthy.
                            synchronized (socket) {
                                // checkNotDisposed runs before the try block, so anything it
                                // throws is not turned into a completed future below.
                                socket.checkNotDisposed();
                                try {
                                    // A blank user ID throws here and is reported by the catch
                                    // below.
                                    if (ChatConfig.isBlank(userId)) {
                                        throw new IllegalArgumentException("user_id is required.");
                                    }
                                    JsonObject body = new JsonObject();
                                    body.addProperty("user_id", userId);
                                    // Asks for 30 messages with no paging token, ascending set
                                    // false, marking them read for the user reader role.
                                    body.addProperty("limit", Integer.valueOf(30));
                                    body.add("next_token", JsonNull.INSTANCE);
                                    body.addProperty("ascending", Boolean.FALSE);
                                    body.addProperty("mark_read", Boolean.TRUE);
                                    body.addProperty("reader_role", "user");
                                    String payload = body.toString();
                                    URI uri = ChatConfig.resolveUri(socket.config.baseUrl, "Chat").resolve("get");
                                    Callbacks parser = new Callbacks((byte) 29);
                                    LiveChatRequest request = new LiveChatRequest(socket, payload, uri, parser, null);
                                    // The request is recorded in activeCalls before it is
                                    // submitted, and its Future is kept in pendingRequest.
                                    socket.activeCalls.add(request);
                                    request.pendingRequest = socket.ioExecutor.submit(request);
                                    history = request.result;
                                } catch (RuntimeException e) {
                                    socket.reportError(LiveChatWebSocket.describeError(e));
                                    history = CompletableFuture.completedFuture(null);
                                }
                            }
                            // While pendingSend is non-null, the condition above blocks further
                            // history requests from this case.
                            controller4.pendingSend = history;
                            history.whenComplete(new HistoryLoadCallback(controller4, j, history, socket));
                            break;
                        }
                    }
                }
                break;
            case 5:
                LiveChatController controller5 = (LiveChatController) this.target;
                Throwable error = (Throwable) this.argument;
                // A null Throwable leaves the state unchanged; otherwise connecting stops and the
                // status is set to false.
                if (error != null) {
                    controller5.connecting = false;
                    controller5.setConnectionStatus(false);
                }
                break;
            case 13:
                NetworkTypeMonitor snapshotStateData = (NetworkTypeMonitor) this.target;
                Context context3 = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a new MultiReceiver of kind 3 on the given context for connectivity
                // change broadcasts.
                context3.registerReceiver(new MultiReceiver(snapshotStateData, (byte) 3), intentFilter);
                break;
            case 14:
                MultiReceiver receiver = (MultiReceiver) this.target;
                Context context4 = (Context) this.argument;
                NetworkTypeMonitor observer = (NetworkTypeMonitor) receiver.target;
                // A null manager leaves the code at 0.
                ConnectivityManager connectivityManager = (ConnectivityManager) context4.getSystemService("connectivity");
                i = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 are classified by subtype. For example, subtype 13
                            // gives 5, and subtype 20 gives 9 only on API 29 and later, else 0.
                            if (type == 0 || type == 4 || type == 5) {
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        i = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        i = 4;
                                        break;
                                    case 13:
                                        i = 5;
                                        break;
                                    case 18:
                                        i = 2;
                                        break;
                                    case 20:
                                        i = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        i = 6;
                                        break;
                                }
                            } else if (type != 1) {
                                if (type != 6) {
                                    if (type != 9) {
                                        i = 8;
                                    } else {
                                        i = 7;
                                    }
                                } else {
                                    i = 5;
                                }
                            } else {
                                i = 2;
                            }
                        } else {
                            i = 1;
                        }
                    } catch (SecurityException e) {
                        // Without permission to read the network state the type stays unknown.
                        i = 0;
                    }
                }
                // On API 31 and later, code 5 is handed to Api31.resolveNetworkType instead of
                // being reported directly; type 6 also takes this route.
                if (Build.VERSION.SDK_INT >= 31 && i == 5) {
                    Api31.resolveNetworkType(context4, observer);
                } else {
                    observer.updateNetworkType(i);
                }
                break;
            case 16:
                ExamPracticeFragment fragment = (ExamPracticeFragment) this.target;
                QuizQuestion currentQ = (QuizQuestion) this.argument;
                // This case only shows a confirmation alert with the question ID.
                UiUtils.showAlert(fragment.requireContext(), "Question: " + currentQ.questionId + "\nSuccessfully bookmarked!", "Bookmark");
                break;
            case 17:
                WorkProcessor undoneScheduler = (WorkProcessor) this.target;
                WorkGenerationalId id = (WorkGenerationalId) this.argument;
                // Listeners are notified under the processor's lock, each with the id and false.
                synchronized (undoneScheduler.lock) {
                    for (Object listener : undoneScheduler.listeners) {
                        ((StateListener) listener).onStateChanged(id, false);
                    }
                }
                break;
            case 19:
                ExamReport result = (ExamReport) this.target;
                String examType = (String) this.argument;
                // Every answered question in every section becomes one attempt row, either
                // inserted or merged into an existing row.
                AppDB db = AppDB.getInstance();
                ArrayList arrayList = result.sectionNames;
                String examName = result.examName;
                for (Object section : arrayList) {
                    String sectionTitle = (String) section;
                    ArrayList arrayList2 = ((SectionReport) result.sectionData.get(sectionTitle)).questions;
                    for (Object record : arrayList2) {
                        QuestionRecord qr = (QuestionRecord) record;
                        if (qr.isAnswered()) {
                            QuestionAttemptTable qaEntity = new QuestionAttemptTable();
                            // The code is the first 16 characters of the MD5 helper's output over
                            // the lowercased exam name, section, season and original question
                            // number, so repeats of the same question map to the same row.
                            qaEntity.Code = KeyedValues.md5((examName + sectionTitle + qr.season + qr.originalQuestionNumber).toLowerCase()).substring(0, 16);
                            qaEntity.Subject = sectionTitle;
                            qaEntity.ExamType = examType;
                            qaEntity.ContentName = examName;
                            qaEntity.Season = qr.season;
                            qaEntity.QuestionNumber = qr.originalQuestionNumber;
                            qaEntity.Topic = qr.top;
                            qaEntity.DifficultyLevel = qr.level;
                            qaEntity.AttemptCount = 1;
                            String p_Selected = qr.userAnswer;
                            // With several options the stored answer is an index into them.
                            if (qr.optionShuffle.size() > 1) {
                                int parseInt;
                                if (p_Selected != null && !p_Selected.isEmpty()) {
                                    try {
                                        parseInt = Integer.parseInt(p_Selected);
                                    } catch (Exception e) {
                                        parseInt = 0;
                                    }
                                } else {
                                    parseInt = 0;
                                }
                                p_Selected = ((Integer) qr.optionShuffle.get(parseInt - 1)).toString();
                            }
                            qaEntity.FirstAnswer = p_Selected;
                            // Both pass fields are 1 only for a full score.
                            qaEntity.PassFirstAttempt = qr.isFullScore() ? 1 : 0;
                            qaEntity.PassCount = qr.isFullScore() ? 1 : 0;
                            qaEntity.TotalTime = qr.time;
                            qaEntity.FirstTime = qr.time;
                            qaEntity.EntryDate = AssetReader.getDate();
                            qaEntity.UpdateDate = AssetReader.getDate();
                            QuestionAttemptDao dao = db.questionAttemptDao();
                            String code3 = qaEntity.Code;
                            QuestionAttemptTable exist = ((QuestionAttemptDao_Impl) dao).findByCode(code3);
                            // An existing row keeps its first answer and first time; it adds this
                            // attempt's time and pass count and increments AttemptCount.
                            if (exist != null) {
                                exist.TotalTime += qaEntity.TotalTime;
                                exist.AttemptCount++;
                                exist.PassCount += qaEntity.PassCount;
                                exist.UpdateDate = AssetReader.getDate();
                                ((QuestionAttemptDao_Impl) dao).updateAttempt(exist);
                            } else {
                                ((QuestionAttemptDao_Impl) db.questionAttemptDao()).insertAttempt(qaEntity);
                            }
                        }
                    }
                }
                break;
            case 21:
                ((TypefaceTarget) this.target).loadText((Typeface) this.argument);
                break;
            case 22:
                ResultScreen resultScreen = (ResultScreen) this.target;
                // The result's id is wrapped in a one-element list for deleteResultsByIds.
                Object[] ids = {((ResultTable) this.argument).id};
                ArrayList list = new ArrayList<>(1);
                Object resultId = ids[0];
                List s = ListUtils.listOf(resultId);
                DeferredTask deferredTask = new DeferredTask(resultScreen, (byte) 15);
                // Deletion runs through AsyncRunner, passed alongside a DeferredTask of kind 16
                // that wraps one of kind 15 for the screen.
                AsyncRunner.run((Runnable) () -> ((ResultDao_Impl) AppDB.getInstance().resultDao()).deleteResultsByIds(s), new DeferredTask(deferredTask, (byte) 16));
                break;
            case 23:
                ((Callback) this.target).onResult((ResultTable) this.argument);
                break;
            case 24:
                ((Callback) this.target).onResult((ScoreTable) this.argument);
                break;
            case 26:
                ExamPracticeScreen screen = (ExamPracticeScreen) this.target;
                QuizQuestion currentQ2 = (QuizQuestion) this.argument;
                UiUtils.showAlert(screen.activity, "Question: " + currentQ2.questionId + "\nSuccessfully bookmarked!", "Bookmark");
                break;
            case 27:
                ((ExamPracticeScreen) this.target).startPractice((BaseActivity) this.argument);
                break;
            // Kinds without a case, such as 6 to 12, 15, 18 and 20, arrive here too.
            default:
                ((StudyPlanTracker) this.target).updateProgress((AnalysisData) this.argument);
                break;
        }
    }

    /**
     * The first parameter is stored as target and the second as argument; kind comes last.
     */
    public DispatchTask(Object status, Object listener, byte kind) {
        this.kind = kind;
        this.target = status;
        this.argument = listener;
    }
}
