/*
 * Configures a text-to-speech engine once it finishes initialising; the engine is read from the
 * shared response object, and only on success does it get the UK locale and progress listener and
 * the response get flagged successful.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {

    public final ServerResponse state;
    public final SpeechCallback progressListener;

    public SpeechInitListener(ServerResponse state, SpeechCallback progressListener) {
        this.state = state;
        this.progressListener = progressListener;
    }

    @Override
    public final void onInit(int code) {
        ServerResponse ridApiClient = state;
        // The response's message must already hold the engine, or this cast throws.
        TextToSpeech textToSpeech = (TextToSpeech) ridApiClient.message;
        if (code == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.UK);
            textToSpeech.setOnUtteranceProgressListener(progressListener);
            ridApiClient.success = true;
        }
    }
}
