package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text (title and body) through the apps the user picks.
 */
public final class JsonSerializedData {
    private JsonSerializedData() {
    }

    public static void launch(Context context, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, title));
    }
}
