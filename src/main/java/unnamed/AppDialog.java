package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app's dialog base: an AppCompat dialog, so it follows the app theme.
 */
public class AppDialog extends AppCompatDialog {

    public AppDialog(Context context) {
        super(context);
    }

    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}
