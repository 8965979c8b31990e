// Stand-in for a renamed download-notification helper that DownloadNotifyTask names: shows a
// download's outcome in the status bar under its label, on a channel named by the given text.
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class DownloadNotifier {
    public static final String CHANNEL_ID = "download_channel";

    public static void showNotification(Context context, ImportedMaterial result, String label, String channelName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, channelName == null ? "Downloads" : channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(result.success ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error)
                .setContentTitle(label)
                .setContentText(result.message)
                .setAutoCancel(true);
        manager.notify(String.valueOf(label).hashCode(), builder.build());
    }
}
