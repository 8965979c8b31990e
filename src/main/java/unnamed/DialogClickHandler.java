package unnamed;

import android.content.DialogInterface;

/**
 * One listener class serves several dialog buttons; the mode byte selects the action.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte mode;
    public final QuizScreen host;

    public DialogClickHandler(QuizScreen quizScreen, byte b) {
        this.mode = b;
        this.host = quizScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 confirms the log-out: the quiz stops and its screen closes. Every other mode
        // cancels the dialog.
        switch (this.mode) {
            case 0:
                this.host.stopScheduler();
                this.host.controller.context().finish();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
