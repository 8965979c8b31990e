package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test helpers: what a dialog shows and the stand-in server's saved state. */
public final class Views {
    /** Lets a shown snackbar time out: Material's SnackbarManager is static and would hold it into the
     * next test, whose snackbars then wait behind it and never show. */
    public static void letSnackbarsEnd() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    public static List<View> views(Dialog dialog) {
        List<View> all = new ArrayList<>();
        all.add(dialog.getWindow().getDecorView());
        for (int n = 0; n < all.size(); n++) {
            for (int i = 0; all.get(n) instanceof ViewGroup && i < ((ViewGroup) all.get(n)).getChildCount(); i++) all.add(((ViewGroup) all.get(n)).getChildAt(i));
        }
        return all;
    }

    public static String texts(Dialog dialog) {
        StringBuilder all = new StringBuilder();
        for (View view : views(dialog)) if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        return all.toString();
    }

    public static EditText input(Dialog dialog) {
        for (View view : views(dialog)) if (view instanceof EditText) return (EditText) view;
        return null;
    }

    public static void click(Dialog dialog, String text) {
        for (View view : views(dialog)) if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) view.performClick();
    }

    /** The stand-in API server's store.json (under qualera.server.dir), or null before its first request. */
    public static Map serverStore() {
        try {
            File store = new File(System.getProperty("qualera.server.dir"), "store.json");
            return store.isFile() ? new Gson().fromJson(new String(Files.readAllBytes(store.toPath()), "UTF-8"), Map.class) : null;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
