package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.gallatec.ncee.R;

import java.io.File;
import java.io.InputStream;

/**
 * Built with an activity, it picks an image for a screen: pick offers "File / Camera" and "Draw" in a popup menu at the
 * anchor (handled by MenuItemClickHandler kind 0), and the chosen image reaches callback as a
 * Bitmap. Files and camera go through the activity's result launcher, which the handler hands
 * out after storing this store's result callback on the activity. Built with a title, it holds a
 * class progress report: its progress, the scroll view and container of its stat rows, and the
 * inflater they are made with.
 */
public final class ChatMediaStore {
    public final NavigableActivity activity;
    public final ResultHandler handler;
    // Holds the draw dialog's views: cachedValue its button, source its drawing view.
    public final SettingsHolder settings = new SettingsHolder((byte) 5);
    public Object callback;
    // Where the camera writes its photo; read when the result carries no data.
    public Object pendingUri;

    public Object title;
    public Object progress;
    public Object scrollView;
    public Object container;
    public Object inflater;

    public ChatMediaStore(NavigableActivity activity, ResultHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** Kind 10: the configuration of a component runtime, read from config. */
    public byte kind;
    public Object config;
    /** Of a saved-state handle's store: the StateSaver that gives its state. */
    public Object provider;
    /** Kind 10, as a TaskFetcher's source: the app instance (OptionsHolder) and its Play services client. */
    public Object options;
    public Object remoteClient;

    /** Why a finished task did not succeed. */
    public static Exception exceptionOf(Task task) {
        return task.getException();
    }

    public ChatMediaStore(ConfigSource config, byte kind) {
        this.activity = null;
        this.handler = null;
        this.kind = kind;
        this.config = config;
    }

    /**
     * Kind 10, as a component container: every component registered under key. Nothing is
     * registered here, so the set is empty.
     */
    public final java.util.Set getAll(ProviderKey key) {
        return java.util.Collections.emptySet();
    }

    /**
     * Kind 10: a provider of the component registered under type; with none registered it gives
     * null.
     */
    public final PlatformInfo getProvider(Class type) {
        return new PlatformInfo() {
            @Override
            public Object get() {
                return null;
            }
        };
    }

    /**
     * Kind 10: the component registered under key; null, as none is registered.
     */
    public final Object getByKey(ProviderKey key) {
        return null;
    }

    /** As the Firebase sessions component: the providers it is made from; no activity. */
    public ChatMediaStore(Object handler, Object first, Object second, Object third, Object fourth) {
        this.activity = null;
        this.handler = null;
        this.callback = handler;
        this.container = new Object[] {first, second, third, fourth};
    }

    public ChatMediaStore(String title) {
        this.activity = null;
        this.handler = null;
        this.title = title;
    }

    /**
     * One row of a progress report: the title with its value, a bar filled to fraction (capped at
     * 1) with its label, and a description under them.
     */
    public static View createStatView(LayoutInflater inflater, String title, String value, String description, float fraction, String label) {
        Context context = inflater.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1.0F));
        TextView valueView = new TextView(context);
        valueView.setText(value);
        header.addView(valueView, new LinearLayout.LayoutParams(-2, -2));
        row.addView(header, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout barRow = new LinearLayout(context);
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        bar.setProgress(Math.round(Math.max(0.0F, Math.min(1.0F, fraction)) * 100.0F));
        barRow.addView(bar, new LinearLayout.LayoutParams(0, -2, 1.0F));
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setPadding((int) (DialogUtils.getDensity() * 8), 0, 0, 0);
        barRow.addView(labelView, new LinearLayout.LayoutParams(-2, -2));
        row.addView(barRow, new LinearLayout.LayoutParams(-1, -2));
        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        descriptionView.setTextSize(12.0F);
        row.addView(descriptionView, new LinearLayout.LayoutParams(-1, -2));
        return row;
    }

    public final void pick(View anchor, Callback callback) {
        this.callback = callback;
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(0, R.id.menu_file_camera, 0, "File / Camera");
        menu.getMenu().add(0, R.id.menu_draw, 1, "Draw");
        menu.setOnMenuItemClickListener(new MenuItemClickHandler(this, anchor, (byte) 0));
        menu.show();
    }

    /**
     * Opens a chooser of image files with the camera offered beside them. The camera writes to a
     * cache file shared through the app's FileProvider.
     */
    public final void openCamera(Callback callback) {
        this.callback = callback;
        Intent files = new Intent(Intent.ACTION_GET_CONTENT);
        files.addCategory(Intent.CATEGORY_OPENABLE);
        files.setType("image/*");
        Intent chooser = Intent.createChooser(files, "Select Image");
        try {
            File file = File.createTempFile("tmp_image_file", ".png", activity.getCacheDir());
            file.deleteOnExit();
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            pendingUri = uri;
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        } catch (Exception e) {
            // Without a cache file only the file chooser is offered.
            pendingUri = null;
        }
        ActivityResultLauncher launcher = handler.handleProfile(new ResultDispatcher(this, (byte) 6));
        launcher.launch(chooser);
    }

    /** Decodes the picked image and hands it to callback; an unreadable image is dropped. */
    public final void loadImage(Uri uri) {
        Bitmap bitmap;
        try {
            InputStream input = activity.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (Exception e) {
            return;
        }
        if (bitmap != null) {
            ((Callback) callback).onResult(bitmap);
        }
    }

    /** As a component container: the activity for Context (or any type it is), otherwise none. */
    public final Object get(Class type) {
        return type.isInstance(this.activity) ? this.activity : null;
    }
}
