/*
 * Delivers the outcome of a pending send to LiveChatController. Each instance captures the
 * controller, the future, the error or result list, the request and a start time when it is
 * created. If the controller's pendingSend is no longer this future, the result is stale and is
 * dropped. An error or a null list clears pendingSend. Otherwise retryTime is stamped and a
 * SendTask is run through AsyncRunner, with a FailureHandler that shares the same future and start
 * time.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class FutureCompletion implements Runnable {
  public final LiveChatController owner;
  public final CompletableFuture future;
  public final Throwable error;
  public final List results;
  public final LiveChatManager request;
  public final long startedAt;

  public FutureCompletion(LiveChatController liveChatController, CompletableFuture completableFuture, Throwable th, List list, LiveChatManager liveChatManager, long j) {
    this.owner = liveChatController;
    this.future = completableFuture;
    this.error = th;
    this.results = list;
    this.request = liveChatManager;
    this.startedAt = j;
  }

  @Override
  public void run() {
    LiveChatController liveChatController = this.owner;
    CompletableFuture completableFuture = this.future;
    Throwable th = this.error;
    List list = this.results;
    LiveChatManager liveChatManager = this.request;
    long j = this.startedAt;
    if (liveChatController.pendingSend != completableFuture) {
      return;
    }
    if (th != null || list == null) {
      liveChatController.pendingSend = null;
    } else {
      liveChatController.retryTime = SystemClock.elapsedRealtime();
      AsyncRunner.execute(new SendTask(liveChatController, list, liveChatManager, completableFuture, j), new FailureHandler(liveChatController, j, completableFuture));
    }
  }
}
