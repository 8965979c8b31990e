package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.security.MessageDigest;
import java.util.Random;

/**
 * Screen metrics, grid column counts, hashes and the asset decoder. Assets shipped with the app
 * are plain, so decrypt hands back the text it gets. An instance is a fragment container: it finds
 * the views of what it hosts and says whether it has a view.
 */
public abstract class CacheCrypto {
    /** Its part of the Firebase sessions graph (not rebuilt here). */
    public static final ConstantProviders PROVIDER = new ConstantProviders((byte) 3);


    /**
     * Marks a reusable continuation's slot as claimed.
     */
    public static final Sentinel NULL_SENTINEL = new Sentinel("REUSABLE_CLAIMED");

    /** Shared Random, created lazily by its first user. */
    public static Random random;

    /** Width in dp that one grid column needs. */
    public static final int COLUMN_WIDTH_DP = 300;

    public static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float density() {
        return metrics().density;
    }

    public static float getDensity() {
        return density();
    }

    public static float displayDensity() {
        return density();
    }

    /** Base size for chart lines and labels: ten dp. */
    public static float lineUnit() {
        return 10.0F * density();
    }

    public static int screenWidth() {
        return metrics().widthPixels;
    }

    public static int screenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenHeight() {
        return screenHeight();
    }

    /** Columns that fit the screen width, at least one: 1 on a 360 dp phone, 2 on a 720 dp tablet. */
    public static int getColumnCount() {
        return Math.max(1, (int) (screenWidth() / density()) / COLUMN_WIDTH_DP);
    }

    public static int getSpanCount() {
        return getColumnCount();
    }

    public static int spanCount() {
        return getColumnCount();
    }

    public static int getGridColumnCount() {
        return getColumnCount();
    }

    public static int gridScale() {
        return getColumnCount();
    }

    /** Re-fits the span count of a grid list to the current screen width. */
    public static void adjustRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanCount(getColumnCount());
        }
    }

    public static void updateSpanCount(RecyclerView recyclerView) {
        adjustRecyclerView(recyclerView);
    }

    /** A filter grid holds a label and its field per column. */
    public static void adjustGridLayout(GridLayout grid) {
        grid.setColumnCount(2 * getColumnCount());
    }

    public static void setupGrid(GridLayout grid) {
        adjustGridLayout(grid);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** "sin" gives "Sin", the class-name form of a function name. */
    public static String toClassName(String name) {
        return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
    }

    /** Lower-case hex SHA-256 of the text's UTF-8 bytes (64 characters). */
    public static String hash(String text) {
        return hexDigest("SHA-256", text);
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes (32 characters). */
    public static String digest(String text) {
        return hexDigest("MD5", text);
    }

    public static String hexDigest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shipped assets are plain: the text is handed back as it is. */
    public static String decrypt(String text, String key, String iv) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }

    /**
     * Resumes the continuation with result.
     */
    public static void resumeWith(ContextCallback continuation, Object result) {
        continuation.onResult(result);
    }

    /**
     * Registers handler to run when job completes. Completion handlers need the coroutine machinery,
     * which is not rebuilt here.
     */
    public static Schedulable invokeOnCompletion(AbstractDeferred job, boolean onCancelling, ResumeHandler handler) {
        throw new UnsupportedOperationException("completion handlers are not supported");
    }

    /** The view with the given id in what this container hosts. */
    public abstract View findViewById(int id);

    /** Whether the hosted view exists; a host that has a window answers through hasWindowDecor. */
    public boolean hasView() {
        return hasWindowDecor();
    }

    /** Whether the hosting window has its decor view. */
    public boolean hasWindowDecor() {
        return false;
    }
}
