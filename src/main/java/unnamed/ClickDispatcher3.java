/*
 * Click listener that performs one of three actions on a TutorWindow chosen by kind. Kind 0 sends
 * the typed input, and kind 1 stops speech output and launches the platform speech recognizer. Any
 * other value asks the window's media store to pick an attachment for the attach button, reporting
 * through a ResultDispatcher.
 */
package unnamed;

import android.content.Intent;
import java.util.Locale;
import android.view.View;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final byte kind;
    public final TutorWindow owner;

    public ClickDispatcher3(TutorWindow owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TutorWindow owner = this.owner;
        switch (kind) {
            case 0:
                owner.sendInput();
                break;
            case 1:
                ServerResponse.getSpeaker().stopSpeaking();
                NavigableActivity navActivity = owner.activity;
                DispatchCallback dispatchCallback = new DispatchCallback(owner, navActivity, (byte)16);
                // The callback is stored under request code 1915 before launching, the same code
                // passed to startActivityForResult below, so the two values must stay equal.
                navActivity.pendingResults.put(Integer.valueOf(1915), dispatchCallback);
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
                intent.putExtra("android.speech.extra.PROMPT", "Speak Now");
                // Requests free-form recognition in the default locale's language tag, with a 2000
                // ms silence length hint.
                intent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 2000);
                navActivity.startActivityForResult(intent, 1915);
                return;
            default:
                ChatMediaStore controller = owner.inputController;
                ResultDispatcher resultDispatcher = new ResultDispatcher(this, (byte)21);
                controller.pick(owner.attachButton, resultDispatcher);
                return;
        }
    }

}
