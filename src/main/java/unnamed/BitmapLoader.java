package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapLoader {

    /**
     * Marks a scheduled task that has been removed and may not join a queue again.
     */
    public static final Object DISPOSED = new Object();

    /**
     * The image file at path, or null when it is missing or unreadable.
     */
    public static Bitmap load(Context context, String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The drawable drawn at its own size (1 px for a side it does not give).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap tint(Bitmap bitmap, int color) {
        return DefaultConfig.tintBitmap(bitmap, color);
    }

    /**
     * Replays a vector path's commands into path.
     */
    public static void applyNodes(PathNode[] nodes, android.graphics.Path path) {
        androidx.core.graphics.PathParser.PathDataNode[] dataNodes = new androidx.core.graphics.PathParser.PathDataNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            dataNodes[i] = nodes[i].node;
        }
        androidx.core.graphics.PathParser.PathDataNode.nodesToPath(dataNodes, path);
    }

    /** Keeps the messaging token where the sync request reads it. */
    public static void saveToken(String token) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) PreferenceStore.getInstance().editor;
        editor.putString("_ntoken_", token);
        editor.commit();
    }
}
