/*
 * Describes a notification action: a length-limited title, a PendingIntent, an empty extras
 * bundle, and an icon fixed to a built-in drawable resource.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.gallatec.ncee.R;

public final class NotificationAction {
    public final PendingIntent actionIntent;
    public boolean allowGeneratedReplies;
    public final Bundle extras;
    public IconCompat icon;
    public int iconResId;
    public final CharSequence title;

    public NotificationAction(String text, PendingIntent pendingIntent) {
        IconCompat iconCompat = IconCompat.createWithResource(null, "", R.drawable.common_full_open_on_phone);
        Bundle bundle = new Bundle();
        this.allowGeneratedReplies = true;
        this.icon = iconCompat;
        // IconCompat type 2 marks a resource-backed icon, so getResId is read only for that type,
        // and iconResId stays 0 for any other type.
        if (iconCompat != null && iconCompat.getType() == 2) {
            this.iconResId = iconCompat.getResId();
        }
        this.title = NotificationBuilder.limitLength(text);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.allowGeneratedReplies = true;
    }
}
