/*
 * Four callback roles share one class, chosen by kind. The utterance methods repost to run on the
 * main thread; run acts only for kinds 1 and 5, and onResult only for kind 4, so kind 3 does
 * nothing in either. The first two constructors take the kind from the caller, and the others fix
 * it.
 */
package unnamed;

import android.content.Intent;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;

/**
 * Kind 1 follows the shared speaker's utterances: when one ends, the speaker's stored completion
 * runs on the main thread. Kind 3 is the callback of a background write that nothing waits for.
 * Kind 4 takes a speech recogniser's result into the live chat's input box. Kind 5 hands a tool
 * call's progress to the tutor's reporter.
 */
public final class SpeechCallback extends UtteranceProgressListener implements Callback, Runnable {
    public final byte kind;
    public final Object target;
    public final Object extra;
    public final String tag;
    public final String message;
    public final boolean busy;
    public final long generation;

    public SpeechCallback(byte kind) {
        this(null, null, null, null, false, 0L, kind);
    }

    public SpeechCallback(ServerResponse speaker, byte kind) {
        this(speaker, null, null, null, false, 0L, kind);
    }

    public SpeechCallback(LiveChatController controller, NavigableActivity activity, long generation) {
        this(controller, activity, null, null, false, generation, (byte) 4);
    }

    public SpeechCallback(ProgressReporter reporter, String tag, String message, boolean busy) {
        this(reporter, null, tag, message, busy, 0L, (byte) 5);
    }

    private SpeechCallback(Object target, Object extra, String tag, String message, boolean busy, long generation, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.tag = tag;
        this.message = message;
        this.busy = busy;
        this.generation = generation;
    }

    @Override
    public final void onStart(String utteranceId) {
    }

    @Override
    public final void onDone(String utteranceId) {
        // A finished and a failed utterance post the same work, so the stored completion runs even
        // when speech fails.
        AsyncRunner.post(this);
    }

    @Override
    public final void onError(String utteranceId) {
        AsyncRunner.post(this);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ServerResponse speaker = (ServerResponse) target;
                Runnable completion = (Runnable) speaker.payload;
                // The payload is cleared before the completion runs, so a later utterance end
                // finds null and does not repeat it.
                speaker.payload = null;
                if (completion != null) {
                    completion.run();
                }
                return;
            }
            case 5: {
                ProgressReporter reporter = (ProgressReporter) target;
                // The reporter may be null, and then the progress is dropped.
                if (reporter != null) {
                    reporter.onProgress(tag, message, busy);
                }
                return;
            }
            default:
        }
    }

    @Override
    public final void onResult(Object result) {
        if (kind != 4) {
            return;
        }
        LiveChatController controller = (LiveChatController) target;
        ((NavigableActivity) extra).cancelPendingResult();
        ArrayList<String> texts = ((Intent) result).getStringArrayListExtra("android.speech.extra.RESULTS");
        // Only the first match is used, and only while the chat is still the generation the
        // recogniser was started from.
        if (texts != null && texts.size() > 0 && controller.isCurrent(generation)) {
            controller.inputBox.setText(texts.get(0));
            // The cursor goes to the end of the inserted text, for example to index 5 after
            // "hello".
            controller.inputBox.setSelection(texts.get(0).length());
        }
    }
}
