package unnamed;

import android.content.Context;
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
}
