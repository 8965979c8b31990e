package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.gallatec.ncee.R;

public final class StatusNotification {
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final NotificationBuilder builder;

    public StatusNotification(int id, Context context, String description) {
        this.notificationId = id;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "status_channel",
                    "Status",
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationManager.createNotificationChannel(channel);
        }

        NotificationBuilder builder = new NotificationBuilder(context, "status_channel");
        builder.notification.icon = R.drawable.ic_download;
        builder.contentText = NotificationBuilder.formatText(description);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        this.builder = builder;
    }
}
