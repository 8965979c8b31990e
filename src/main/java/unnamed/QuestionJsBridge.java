package unnamed;

import android.webkit.JavascriptInterface;

/**
 * What the question page's scripts reach as AppBridge: the page tells when it has loaded, and
 * hands each typed or chosen answer to the quiz screen's holder (TypedHolder kind 17).
 */
public final class QuestionJsBridge {
    public TypedHolder handler;

    @JavascriptInterface
    public final void onPageReady() {
        // Until this runs, renderQuestion retries its script later.
        ((QuizScreen) handler.payload).webHelper.ready = true;
    }

    @JavascriptInterface
    public final void submitAnswer(String answer) {
        // Scripts run on the WebView's own thread; the screen is updated on the main thread.
        AsyncRunner.mainHandler.post(() -> handler.submitAnswer(answer));
    }
}
