package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.gallatec.qualera.AppController;

/**
 * Connectivity and links, the chart colour palette, and running schema statements.
 */
public final class NetworkUtils2 {
    /**
     * Series colours, taken in turn by index.
     */
    public static final String[] PALETTE = {
            "#1E88E5", "#E53935", "#43A047", "#FB8C00", "#8E24AA", "#00ACC1",
            "#FDD835", "#6D4C41", "#D81B60", "#3949AB", "#7CB342", "#546E7A"
    };

    /**
     * The same colours as colour ints, for charts that take them so (a pie's slices).
     */
    public static final int[] defaultPalette = new int[PALETTE.length];

    static {
        for (int i = 0; i < PALETTE.length; i++) {
            defaultPalette[i] = Color.parseColor(PALETTE[i]);
        }
    }

    private NetworkUtils2() {
    }

    /**
     * Runs one statement that returns no rows.
     */
    public static void execSql(Database db, String sql) {
        QueryStatement statement = db.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    /**
     * Whether the device has a network that reaches the internet.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isOnline() {
        return isConnected();
    }

    /**
     * Opens url with the app that handles it (the browser for web links).
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens url outside the app, letting the user pick the browser.
     */
    public static void openUrlExternal(Context context, String url) {
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String colorAt(int index) {
        return PALETTE[Math.abs(index) % PALETTE.length];
    }

    public static int color(int index) {
        return Color.parseColor(colorAt(index));
    }

    public static String colorFor(int index) {
        return colorAt(index);
    }
}
