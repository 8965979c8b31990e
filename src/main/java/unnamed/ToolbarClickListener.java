package unnamed;

import android.view.View;

import com.gallatec.qualera.AppController;

/**
 * The tutor window's toolbar, by kind: 0 asks to restart the conversation (kind 3 restarts it),
 * 1 turns reading replies aloud on or off, 2 opens the tutor settings.
 */
public final class ToolbarClickListener implements View.OnClickListener, Runnable {
    public final TutorWindow window;
    public final byte kind;

    public ToolbarClickListener(TutorWindow window, byte kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TutorWindow window = this.window;
        switch (kind) {
            case 0:
                UiUtils.showConfirmDialog(window.activity, "Delete this conversation and start a new one?", "Restart", "Restart", new ToolbarClickListener(window, (byte) 3), "Cancel");
                return;
            case 1: {
                // Speech stops only when reading aloud is turned off.
                boolean wasEnabled = window.readAloud;
                window.readAloud = !wasEnabled;
                UiUtils.setActiveState(window.voiceButton, window.readAloud);
                if (wasEnabled) {
                    ServerResponse.getSpeaker().stopSpeaking();
                }
                return;
            }
            case 2:
                window.showSettingsDialog();
                return;
            default:
                run();
        }
    }

    /** Clears the conversation and its page, and deletes its saved thread (the window's onClose). */
    @Override
    public final void run() {
        ServerResponse.getSpeaker().stopSpeaking();
        clear(window);
        window.onClose.run();
    }

    /** Empties the window's conversation and its page; what is saved stays. */
    public static void clear(TutorWindow window) {
        ChatRequestBuilder config = window.chatConfig;
        config.messages.clear();
        config.trimCount = 0;
        DialogUtils.loadHtml(window.webView, ResourceColors.applyColors(AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), AppSettings.aiChatHtmlFile)));
    }
}
