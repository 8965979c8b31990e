/*
 * Prepares an ongoing notification builder on the status_channel channel, creating that channel
 * with high importance on API 26 and later, and keeps the id, manager and builder in fields.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.gallatec.ncee.R;

public final class StatusNotification {
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder builder;

    public StatusNotification(int id, Context context, String description) {
        this.notificationId = id;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O; on older versions no channel is created
        // and NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "status_channel",
                    "Status",
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "status_channel");
        builder.setSmallIcon(R.drawable.ic_download);
        builder.setContentText(description);
        builder.setOngoing(true);
        // Only the first posting under this id plays a sound or vibration; later updates with the
        // same id stay silent.
        builder.setOnlyAlertOnce(true);
        this.builder = builder;
    }
}
