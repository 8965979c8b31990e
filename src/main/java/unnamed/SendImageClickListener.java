package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.zenvotro.nicev.WrappedInputBox;

/**
 * Sends a picked image to live support with the message typed beside it, as long as the chat is
 * still the one (generation) the image was picked in.
 */
public final class SendImageClickListener implements DialogInterface.OnClickListener {
    public final LiveChatController chat;
    public final long generation;
    public final WrappedInputBox messageBox;
    public final Bitmap image;

    public SendImageClickListener(LiveChatController chat, long generation, WrappedInputBox messageBox, Bitmap image) {
        this.chat = chat;
        this.generation = generation;
        this.messageBox = messageBox;
        this.image = image;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LiveChatController chat = this.chat;
        if (!chat.isCurrent(generation) || chat.sending) {
            return;
        }
        Bitmap picture = image;
        // Large photos are scaled to fit 1024 px before they are encoded.
        if (picture.getWidth() > 1024 || picture.getHeight() > 1024) {
            picture = IconUtils.scale(picture, 1024, 1024);
        }
        ChatAttachment attachment = new ChatAttachment();
        attachment.data = IconUtils.toBase64(picture, false);
        ChatMessage message = chat.buildConnectionRequest();
        message.content = ((EditText) messageBox.getInputBox()).getText().toString().trim();
        message.attachments.add(attachment);
        // The chat input went into the message box, so it is cleared with the send.
        chat.inputBox.setText("");
        chat.sending = true;
        chat.updateControls();
        chat.sendMessage(message, attachment, generation);
    }
}
