/*
 * Collects the app's small UI helpers, all static. Most entry points are thin aliases: the message
 * variants end in one showDialog, the view dialogs in showView, the waiting dialogs in
 * showProgress, the adapters in createSpinnerAdapter and the button backdrops in createSvg. Class
 * material export and import launch a document picker and leave a callback in the activity's
 * resultCallbacks under a request code, so the picked file is handled when the result returns. A
 * few helpers build tasks that are already done, or that run on an executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.gallatec.qualera.AppController;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.zenvotro.nicev.RoundButton;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The app's dialogs, toasts, spinner adapters and small view helpers.
 */
public final class UiUtils {
    /**
     * Shared by the callers that draw random values, created on first need.
     */
    public static Random random;
    /**
     * The progress dialog shown while user data uploads; RetentionCallback closes it.
     */
    public static AppDialog progressDialog;

    /**
     * Only static members exist, so no instance is ever made.
     */
    private UiUtils() {
    }

    /**
     * An alert with title and message; the positive button runs action (may be null). An empty or
     * null button text leaves that button out.
     */
    public static BaseDialog showDialog(Context context, String message, String title, String positive, Runnable action, String negative) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        // A null or empty title leaves the title bar out, as showMessage(context, message) relies
        // on.
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (positive != null && positive.length() > 0) {
            // RunAction wraps even a null action and then does nothing on the tap, so callers may
            // pass null for a plain acknowledgement.
            builder.setPositiveButton(positive, new RunAction(action));
        }
        if (negative != null && negative.length() > 0) {
            // The negative button is given no listener; it has no action of its own.
            builder.setNegativeButton(negative, null);
        }
        return builder.show();
    }

    /**
     * The overloads from here down pass "Okay" with an empty negative, giving one acknowledging
     * button; showError and showMessageWithButton instead pass an empty positive and "Close", so
     * any action could never run.
     */
    public static BaseDialog showDialog(Context context, String message, String title) {
        return showDialog(context, message, title, "Okay", null, "");
    }

    public static BaseDialog showMessage(Context context, String message, String title) {
        return showDialog(context, message, title, "Okay", null, "");
    }

    public static BaseDialog showMessage(Context context, String message) {
        return showDialog(context, message, "", "Okay", null, "");
    }

    public static BaseDialog showMessage(Context context, String message, String title, String positive, Runnable action, String negative) {
        return showDialog(context, message, title, positive, action, negative);
    }

    public static BaseDialog showMessageDialog(Context context, String message, String title) {
        return showDialog(context, message, title, "Okay", null, "");
    }

    public static BaseDialog showMessageDialog(Context context, String message, String title, String positive, Runnable action, String negative) {
        return showDialog(context, message, title, positive, action, negative);
    }

    public static BaseDialog showAlert(Context context, String message, String title) {
        return showDialog(context, message, title, "Okay", null, "");
    }

    public static BaseDialog showError(Context context, String message, String title) {
        return showDialog(context, message, title, "", null, "Close");
    }

    public static BaseDialog showMessageWithButton(Context context, String message, String title) {
        return showDialog(context, message, title, "", null, "Close");
    }

    public static BaseDialog showDialogWithActions(Context context, String message, String title, String positive, Runnable action, String negative) {
        return showDialog(context, message, title, positive, action, negative);
    }

    public static BaseDialog showConfirm(Context context, String message, String title, String positive, Runnable action, String negative) {
        return showDialog(context, message, title, positive, action, negative);
    }

    public static BaseDialog showConfirmDialog(Context context, String message, String title, String positive, Runnable action, String negative) {
        return showDialog(context, message, title, positive, action, negative);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows view in a dialog as wide as widthFraction of the screen.
     */
    public static BaseDialog showDialog(Context context, View view, double widthFraction) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setView(view);
        BaseDialog dialog = builder.show();
        // The window is read from the dialog already shown; if there is none the dialog keeps its
        // default width.
        Window window = dialog.getWindow();
        if (window != null) {
            // For example, a 1080-pixel-wide screen with widthFraction 0.9 gives a 972-pixel
            // dialog; the height still follows the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthFraction);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Shows view in a dialog with a Close button; cancelable says whether a tap outside or back
     * closes it too.
     */
    public static BaseDialog showView(Context context, View view, boolean cancelable, String title) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        // Unlike showDialog, an empty title is still set; only null leaves it out.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setView(view);
        // Cancelable is set on the builder's params directly; the Close button closes the dialog
        // either way.
        builder.params.cancelable = cancelable;
        builder.setNegativeButton("Close", null);
        return builder.show();
    }

    public static BaseDialog showContent(Context context, View view, boolean cancelable, String title) {
        return showView(context, view, cancelable, title);
    }

    /**
     * Shows an HTML page (a report) in a dialog.
     */
    public static BaseDialog showContent(Context context, String html) {
        WebView webView = new WebView(context);
        // The asset base URL lets relative links, images and scripts in the page load from the
        // app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        return showView(context, webView, true, null);
    }

    public static BottomSheetDialog createBottomSheet(Context context, View view, double heightFraction) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // For example, heightFraction 0.5 on a 2000-pixel-tall screen makes the sheet content 1000
        // pixels high and full width.
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightFraction);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return dialog;
    }

    /**
     * A "please wait" dialog that cannot be cancelled; the caller dismisses it.
     */
    public static BaseDialog showProgress(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Eight density-independent pixels become real pixels, e.g. 16 at density 2; the text gets
        // twice that on its left.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("Please wait...");
        text.setPadding(pad * 2, 0, 0, 0);
        layout.addView(text);
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setView(layout);
        // Neither back nor a tap outside closes it, so every caller must keep the returned dialog
        // and dismiss it itself.
        builder.params.cancelable = false;
        return builder.show();
    }

    public static BaseDialog createSubjectRecord(Context context) {
        return showProgress(context);
    }

    public static BaseDialog showProgressDialog(Context context) {
        return showProgress(context);
    }

    public static BaseDialog showLoadingDialog(Context context) {
        return showProgress(context);
    }

    /**
     * A form dialog to fill with fields before it is shown.
     */
    public static InputDialog createDialog(Context context) {
        // Each call builds a new, empty form; nothing is shared between dialogs.
        return new InputDialog(context);
    }

    public static InputDialog createInputDialog(Context context) {
        return new InputDialog(context);
    }

    public static InputDialog createFormDialog(Context context) {
        return new InputDialog(context);
    }

    /**
     * A spinner adapter over the items' texts; dropDown picks the roomier drop-down rows.
     */
    public static ArrayAdapter<String> createSpinnerAdapter(Context context, List items, boolean dropDown) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
        for (Object item : items) {
            // Items show as String.valueOf gives them, in list order, so a null item shows as
            // "null".
            adapter.add(String.valueOf(item));
        }
        adapter.setDropDownViewResource(dropDown ? android.R.layout.simple_spinner_dropdown_item : android.R.layout.simple_spinner_item);
        return adapter;
    }

    public static ArrayAdapter<String> createAdapter(Context context, List items, boolean dropDown) {
        return createSpinnerAdapter(context, items, dropDown);
    }

    public static ArrayAdapter<String> spinnerAdapter(Context context, List items, boolean dropDown) {
        return createSpinnerAdapter(context, items, dropDown);
    }

    public static ArrayAdapter<String> buildAdapter(Context context, List items, boolean dropDown) {
        return createSpinnerAdapter(context, items, dropDown);
    }

    public static boolean isDarkTheme() {
        // Only the night bits of uiMode count; the "not set" and "no" values both read as light.
        int mode = AppController.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode() {
        return isDarkTheme();
    }

    public static boolean isTablet() {
        // The size bits are ordered small, normal, large, xlarge, so large and xlarge screens both
        // count as tablets.
        return (AppController.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Sets the button's icon from a drawable resource, tinted with a colour resource.
     */
    public static void applyIcon(RoundButton button, int drawableId, int colorId) {
        Context context = button.getContext();
        button.setIcon(BitmapFactory.decodeResource(context.getResources(), drawableId));
        button.setIconTintColor(context.getColor(colorId));
        // Redraws the button so the new icon and tint show at once.
        button.invalidate();
    }

    /**
     * A toggle button shows its state by its look: full colour when on, faded when off.
     */
    public static void setChecked(View button, boolean checked) {
        button.setSelected(checked);
        // Selection and alpha change together, so a style keyed to selection and the fading always
        // agree.
        button.setAlpha(checked ? 1.0f : 0.5f);
    }

    public static void setActiveState(View button, boolean active) {
        setChecked(button, active);
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Places views in rows inside container, 1 / columnWeight to a row, each cell with
     * cellParams' margins and an equal share of the width; rows are rowHeight high and spacing
     * apart.
     */
    public static void addViews(ViewGroup container, List views, float columnWeight, LinearLayout.LayoutParams cellParams, int rowHeight, int spacing) {
        Context context = container.getContext();
        // The column count is the rounded reciprocal, at least 1: 0.25 gives 4, 0.3 gives 3, and a
        // weight above 2 gives 1.
        int columns = Math.max(1, Math.round(1.0f / columnWeight));
        container.removeAllViews();
        LinearLayout row = null;
        int count = views.size();
        // The cell count rounds up to whole rows: 6 views in 4 columns give 8 cells, two rows,
        // with the last row holding 2 views and 2 spaces. No views leave the container empty.
        int cells = (count + columns - 1) / columns * columns;
        for (int i = 0; i < cells; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // A rowHeight of 0 or less lets the row wrap its content.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight > 0 ? rowHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.bottomMargin = spacing;
                // The spacing goes under each row, the last one too.
                container.addView(row, rowParams);
            }
            // Each cell gets a copy of cellParams, so the caller's params keep their own width;
            // zero width with weight 1 splits the row evenly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellParams);
            params.width = 0;
            params.weight = 1.0f;
            // Empty cells keep the last row's cells as wide as the others.
            View cell = i < count ? (View) views.get(i) : new Space(context);
            row.addView(cell, params);
        }
    }

    public static void layoutItems(ViewGroup container, List views, float columnWeight, LinearLayout.LayoutParams cellParams, int rowHeight, int spacing) {
        addViews(container, views, columnWeight, cellParams, rowHeight, spacing);
    }

    /**
     * Restarts the activity so it shows the new state (after activation).
     */
    public static void refreshActivity(Activity activity, boolean animate) {
        // The same intent is reused, so the new instance gets the same extras.
        Intent intent = activity.getIntent();
        activity.finish();
        if (!animate) {
            // Placed right after finish, this turns off the closing transition when animate is
            // false.
            activity.overridePendingTransition(0, 0);
        }
        activity.startActivity(intent);
    }

    /**
     * The help sheet: live support in the app, or the support email.
     */
    public static BottomSheetDialog showOptions(NavigableActivity activity, boolean fullHeight) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        layout.setPadding(pad, pad, pad, pad);
        TextView live = new TextView(activity);
        live.setText("Live Support");
        live.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        live.setPadding(0, pad / 2, 0, pad / 2);
        // The live support row closes through ViewClickListener kind 0, which gets both the sheet
        // and the activity.
        live.setOnClickListener(new ViewClickListener(sheet, activity, (byte) 0));
        layout.addView(live);
        // The email row appears only when a support address is set.
        if (AppSettings.supportEmail != null && AppSettings.supportEmail.length() > 0) {
            TextView email = new TextView(activity);
            email.setText("Email: " + AppSettings.supportEmail);
            email.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            email.setPadding(0, pad / 2, 0, pad / 2);
            email.setOnClickListener(new OpenUri(sheet, "mailto:" + AppSettings.supportEmail));
            layout.addView(email);
        }
        sheet.setContentView(layout);
        if (fullHeight) {
            // A minimum height of the whole screen makes the sheet as tall as the display.
            layout.setMinimumHeight(activity.getResources().getDisplayMetrics().heightPixels);
        }
        sheet.show();
        return sheet;
    }

    /**
     * These request codes match a picker's result to the callback stored for it in
     * resultCallbacks.
     */
    public static final int EXPORT_REQUEST = 7301;
    public static final int IMPORT_REQUEST = 7302;

    /**
     * Asks where to save the class's materials as one zip, then writes it (DispatchCallback 3).
     */
    public static void exportFiles(ItemCollection section, ClassroomSubjectActivity activity) {
        Dispatcher export = new Dispatcher(activity, section, new BaseDialog[1], (byte) 5);
        // The callback is stored before the picker opens, so it is in place when the result comes
        // back.
        activity.resultCallbacks.put(EXPORT_REQUEST, new DispatchCallback(new TypedHolder(activity, (byte) 0), export, (byte) 3));
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/zip");
        // The name offered in the picker is, e.g., "Biology Materials.zip" for a class named
        // Biology.
        intent.putExtra(Intent.EXTRA_TITLE, section.name + " Materials.zip");
        activity.startActivityForResult(intent, EXPORT_REQUEST);
    }

    /**
     * Asks for a zip of materials and copies in those the class lists; onSuccess runs after a
     * successful import.
     */
    public static void importFiles(ItemCollection section, ClassroomSubjectActivity activity, Runnable onSuccess) {
        activity.resultCallbacks.put(IMPORT_REQUEST, new MaterialImport(section, activity, onSuccess));
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/zip");
        activity.startActivityForResult(intent, IMPORT_REQUEST);
    }

    /**
     * After confirmation, deletes the downloaded files (and decoded copies) of the given
     * materials.
     */
    public static void deleteMaterials(ItemCollection section, List items, ClassroomSubjectActivity activity) {
        // Only materials whose file is on disk are counted, so the number shown can be below the
        // number of items passed in.
        int downloaded = 0;
        for (Object item : items) {
            if (new File(((LectureItem) item).getMaterialFilePath()).exists()) {
                downloaded++;
            }
        }
        showConfirm(activity, "You are about to delete " + downloaded + " downloaded material(s) of " + section.name + " class. You can download them again later.", "Delete Materials", "Delete", new MaterialDelete(section, items, activity), "Cancel");
    }

    /**
     * The chosen zip is read in the background (BackgroundTask 0) into the class's material
     * folder.
     */
    private static final class MaterialImport implements Callback {
        private final ItemCollection section;
        private final ClassroomSubjectActivity activity;
        private final Runnable onSuccess;

        MaterialImport(ItemCollection section, ClassroomSubjectActivity activity, Runnable onSuccess) {
            this.section = section;
            this.activity = activity;
            this.onSuccess = onSuccess;
        }

        @Override
        public void onResult(Object result) {
            // The result is the picker's returned Intent; its data is the chosen zip.
            Uri uri = ((Intent) result).getData();
            ArrayList<String> names = new ArrayList<String>();
            File folder = null;
            // Only file-type materials are collected: their file names are what the import may
            // copy, and the folder ends up as the parent of the last one seen.
            for (Object item : section.items) {
                if (!((LectureItem) item).isFileType()) {
                    continue;
                }
                File file = new File(((LectureItem) item).getMaterialFilePath());
                names.add(file.getName());
                folder = file.getParentFile();
            }
            try {
                InputStream in = activity.getContentResolver().openInputStream(uri);
                // The stream is opened and the folder made before the progress dialog shows, so a
                // failure here shows the message with no dialog left open.
                folder.mkdirs();
                BaseDialog progress = showProgress(activity);
                // The background task reads the stream and writes the listed files;
                // ImportResultConsumer gets the outcome and is given the progress dialog and
                // onSuccess.
                AsyncRunner.runAsync(new BackgroundTask(in, names, folder, section.name), new ImportResultConsumer(progress, onSuccess, activity));
            } catch (Exception e) {
                // Any exception while opening ends the import with this message; nothing is
                // copied.
                showMessage(activity, "The file could not be opened.", "Import Missing Materials");
            }
        }
    }

    private static final class MaterialDelete implements Runnable {
        private final ItemCollection section;
        private final List items;
        private final ClassroomSubjectActivity activity;

        MaterialDelete(ItemCollection section, List items, ClassroomSubjectActivity activity) {
            this.section = section;
            this.items = items;
            this.activity = activity;
        }

        @Override
        public void run() {
            int deleted = 0;
            for (Object entry : items) {
                LectureItem item = (LectureItem) entry;
                File file = new File(item.getMaterialFilePath());
                // A material counts as deleted only if its file existed and the delete succeeded.
                if (file.exists() && file.delete()) {
                    deleted++;
                }
                // The decoded copy, named after the material's file name, is removed whether or
                // not the download was there.
                File cached = new File(AssetReader.getDirectory("zchehtemndgad"), item.file.Filename);
                cached.delete();
            }
            showMessage(activity, "Deleted " + deleted + " material(s) of " + section.name + " class.", "Delete Materials");
            // The current material is shown again so the screen reflects the deletion.
            activity.showMaterial(section.getCurrentItem());
        }
    }

    /**
     * The help sheet, from a screen that is a NavigableActivity.
     */
    public static BottomSheetDialog showDialog(Context context, boolean fullHeight) {
        // The context must be a NavigableActivity; any other context fails the cast.
        return showOptions((NavigableActivity) context, fullHeight);
    }

    /**
     * A rounded square as SVG, the backdrop of the game buttons.
     */
    public static String createSvg(int width, int height) {
        // The corner radius is an eighth of the shorter side, in whole pixels: 200 by 100 gives
        // 12.
        int radius = Math.min(width, height) / 8;
        return "<svg xmlns='http://www.w3.org/2000/svg' width='" + width + "' height='" + height + "' viewBox='0 0 " + width + " " + height + "'>"
                + "<rect x='0' y='0' width='" + width + "' height='" + height + "' rx='" + radius + "' ry='" + radius + "' fill='#000000' fill-opacity='0.35'/></svg>";
    }

    public static String createBackgroundSvg(int width, int height) {
        return createSvg(width, height);
    }

    public static String roundedBackground(int width, int height) {
        return createSvg(width, height);
    }

    /**
     * Runs a dialog button's action.
     */
    private static final class RunAction implements DialogInterface.OnClickListener {
        private final Runnable action;

        RunAction(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A null action makes the button only close the dialog.
            if (action != null) {
                action.run();
            }
        }
    }

    /**
     * Closes the sheet and opens uri with the app that handles it.
     */
    private static final class OpenUri implements View.OnClickListener {
        private final BottomSheetDialog sheet;
        private final String uri;

        OpenUri(BottomSheetDialog sheet, String uri) {
            this.sheet = sheet;
            this.uri = uri;
        }

        @Override
        public void onClick(View v) {
            // The sheet is dismissed before the other app starts.
            sheet.dismiss();
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
    }

    /**
     * A task already completed with value.
     */
    public static Command immediate(Object value) {
        // The result is set before the task is returned, so a caller sees it complete from the
        // start.
        Command task = new Command();
        task.setResult(value);
        return task;
    }

    /**
     * Runs callable on executor; the task completes with its result or its exception.
     */
    public static Command submit(final java.util.concurrent.Callable callable, java.util.concurrent.Executor executor) {
        // The task is returned at once and completes later, on whatever thread the executor uses.
        final Command task = new Command();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.setResult(callable.call());
                } catch (Exception e) {
                    // Only Exception subclasses are recorded; an Error thrown by callable is not
                    // caught here.
                    task.setException(e);
                }
            }
        });
        return task;
    }

    /** Whether the input starts with an "ftyp" box and, if checkBrand, one whose major brand is "heic". */
    public static boolean sniffHeic(SeekInput input, boolean checkBrand) {
        ByteArrayBuffer scratch = new ByteArrayBuffer(4);
        // The first four bytes, the box size, are skipped; the next four are the box type.
        input.advancePeekPosition(4);
        input.peekFully(scratch.data, 0, 4);
        if (scratch.readUnsignedInt() != 1718909296L) {
            return false;
        }
        if (!checkBrand) {
            return true;
        }
        // The read position is reset so the next readUnsignedInt reads the bytes just peeked.
        scratch.setPosition(0);
        // This peek takes the four bytes after the type, the box's major brand.
        input.peekFully(scratch.data, 0, 4);
        return scratch.readUnsignedInt() == 1751476579L;
    }

    /** A task already failed with e. */
    public static Task failedTask(Exception e) {
        // The task fails before it is returned, with e as its exception.
        Command task = new Command();
        task.setException(e);
        return task;
    }
}
