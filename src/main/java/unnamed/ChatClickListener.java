/*
 * Routes a click on the live chat screen to one of five actions, chosen by the byte given at
 * construction: send the trimmed input text, open the attachment picker, start speech recognition,
 * confirm clearing the conversation, or flip the read-responses preference. Each action reads and
 * changes state on the shared LiveChatController. The send, speech and clear paths check its
 * closed and clearing flags first, so they do nothing while the screen is closed or a clear is
 * under way.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Click listener for chat screen actions.
 * Actions: 0 send text, 1 attach file, 2 speech input, 3 clear chat, other: toggle read responses.
 */
public final class ChatClickListener implements View.OnClickListener {

    public final byte action;
    public final LiveChatController screen;

    public ChatClickListener(LiveChatController liveChatController, byte b) {
        this.action = b;
        this.screen = liveChatController;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = action;
        final LiveChatController liveChatController = screen;
        switch (b) {
            case 0:
                // Sending needs an open screen, no clear or send in progress, and a configured
                // controller; otherwise the click is ignored.
                if (!liveChatController.closed && !liveChatController.clearing && !liveChatController.sending
                        && liveChatController.isConfigured()) {
                    String trim = liveChatController.inputBox.getText().toString().trim();
                    // Whitespace-only input such as "  " trims to empty, so nothing is sent.
                    if (!trim.isEmpty()) {
                        ChatMessage buildConnectionRequest = liveChatController.buildConnectionRequest();
                        buildConnectionRequest.content = trim;
                        liveChatController.inputBox.setText("");
                        // The sending flag is set before updateControls so the controls show the
                        // send in flight; while it is set, further sends and speech input are
                        // refused.
                        liveChatController.sending = true;
                        liveChatController.updateControls();
                        liveChatController.sendMessage(buildConnectionRequest, null, liveChatController.generation);
                    }
                }
                break;
            case 1:
                liveChatController.attachmentStore.pick(liveChatController.attachButton, new ResultDispatcher(liveChatController, (byte) 9));
                break;
            case 2:
                if (!liveChatController.closed && !liveChatController.clearing && !liveChatController.sending) {
                    ServerResponse.getSpeaker().stopSpeaking();
                    NavigableActivity navigableActivity = liveChatController.activity;
                    // The generation is read once and given to both the speech callback and
                    // showError, so each is tied to the same value.
                    final long j = liveChatController.generation;
                    SpeechCallback callback = new SpeechCallback(liveChatController, navigableActivity, j);
                    // The callback is registered under request code 1915 before the activity is
                    // started, matching the code passed to startActivityForResult.
                    navigableActivity.pendingResults.put(1915, callback);
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.PROMPT", "Speak your message");
                    try {
                        liveChatController.activity.startActivityForResult(intent, 1915);
                    } catch (ActivityNotFoundException e) {
                        // When no activity handles the speech intent, the callback just registered
                        // is cancelled before the error is shown.
                        navigableActivity.cancelPendingResult();
                        liveChatController.showError(j, "Speech input is not available on this device.");
                    }
                }
                break;
            case 3:
                if (!liveChatController.closed && !liveChatController.clearing) {
                    // The clear runs only if the user confirms, through a DeferredTask of kind 4.
                    UiUtils.showConfirmDialog(liveChatController.activity, "Delete all live-support messages and cached attachments? Any active send will be cancelled.", "Clear conversation", "Clear", new DeferredTask(liveChatController, (byte) 4), "Cancel");
                }
                break;
            default:
                // The flipped value is saved with a synchronous commit and mirrored onto
                // voiceButton.
                boolean wasEnabled = liveChatController.readReceipts;
                boolean enabled = !wasEnabled;
                liveChatController.readReceipts = enabled;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) liveChatController.prefs.editor;
                editor.putBoolean("live_chat_read_response", enabled);
                editor.commit();
                UiUtils.setChecked(liveChatController.voiceButton, enabled);
                // Speech stops only when the setting goes from on to off.
                if (wasEnabled) {
                    ServerResponse.getSpeaker().stopSpeaking();
                }
                break;
        }
    }
}
