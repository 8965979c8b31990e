package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap and colour helpers shared by the screens.
 */
public final class DefaultConfig {
    /** The one instance, for where a DefaultConfig object is handed on. */
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    /**
     * What a cleared slot of a shared buffer holds.
     */
    public static final Object EMPTY = new Object();

    /** The service feature a TaskFetcher's remote call asks for. */
    public static final Feature FEATURE = new Feature("app_remote_call", 1L);

    /**
     * Stores value in the buffer slot for index; the buffer's length is a power of two.
     */
    public static void setAt(Object[] buffer, long index, Object value) {
        buffer[((int) index) & (buffer.length - 1)] = value;
    }

    /**
     * The drawable resource drawn into a bitmap (its own size) in the given colour.
     */
    public static Bitmap getTintedDrawable(Context context, int resId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        return tintBitmap(BitmapLoader.toBitmap(drawable), color);
    }

    /**
     * Black on a light colour, white on a dark one.
     */
    public static int getContrastColor(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /**
     * A copy of the bitmap with every drawn pixel in the given colour, keeping its alpha.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return tinted;
    }

    /**
     * The bitmap as a PNG data URI, for an img src in a page.
     */
    public static String toDataUri(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String toBase64(Bitmap bitmap) {
        return toDataUri(bitmap);
    }

    /**
     * Saves the bitmap to the device's pictures under the given name.
     */
    public static void exportBitmap(Activity activity, Bitmap bitmap, String name) {
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, name, name);
        Toast.makeText(activity, uri != null ? "Saved to Pictures: " + name : "The image could not be saved.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares the bitmap, with the caption as its text, through the system share sheet.
     */
    public static void shareImage(Context context, Bitmap bitmap, String caption) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", caption);
        if (uri == null) {
            Toast.makeText(context, "The image could not be shared.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        intent.putExtra(Intent.EXTRA_TEXT, caption);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Share");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Bytes as printable text: printable ASCII as is, quotes and backslash escaped, the rest as
     * C escapes or three-digit octal.
     */
    public static String toText(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            switch (b) {
                case 7: sb.append("\\a"); break;
                case 8: sb.append("\\b"); break;
                case 12: sb.append("\\f"); break;
                case 10: sb.append("\\n"); break;
                case 13: sb.append("\\r"); break;
                case 9: sb.append("\\t"); break;
                case 11: sb.append("\\v"); break;
                case 92: sb.append("\\\\"); break;
                case 39: sb.append("\\'"); break;
                case 34: sb.append("\\\""); break;
                default:
                    if (b >= 32 && b <= 126) {
                        sb.append((char) b);
                    } else {
                        sb.append('\\');
                        sb.append((char) (((b >>> 6) & 3) + '0'));
                        sb.append((char) (((b >>> 3) & 7) + '0'));
                        sb.append((char) ((b & 7) + '0'));
                    }
            }
        }
        return sb.toString();
    }
}
