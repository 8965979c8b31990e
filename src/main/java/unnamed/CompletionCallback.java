package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Runs when a sound finishes. Kind 3: a Fame Game effect has ended, so the game's background
 * loop plays again.
 */
public final class CompletionCallback implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public CompletionCallback(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        ((FameGameController) target).playAudio((Context) argument, "paused.mp3", true, false);
    }
}
