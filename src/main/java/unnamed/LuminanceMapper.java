/*
 * Turns a bitmap into a height by width by 1 grid of luminance values stretched to fill 0 to 1,
 * optionally inverted. The first pass computes each pixel's luminance and the overall minimum and
 * maximum; the second rescales each value against that range.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;

public final class LuminanceMapper {
    public int width, height, count;
    public boolean flag;
    public HashMap counts, colors;
    public ArrayList points;
    public byte mode;

    public static float[][][] toLuminanceMap(Bitmap bmp, boolean inverted) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        float[][][] lum = new float[h][w][1];
        float minLum = 1f, maxLum = 0f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int color = bmp.getPixel(x, y);
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);
                // Weighted sum of the channels scaled to 0..1; white (255,255,255) gives 1.0, pure
                // red gives 0.299.
                float luminance = (r * 0.299f + g * 0.587f + b * 0.114f) / 255f;
                lum[y][x][0] = luminance;
                minLum = Math.min(minLum, luminance);
                maxLum = Math.max(maxLum, luminance);
            }
        }
        float range = maxLum - minLum;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float normalized = lum[y][x][0];
                // A flat image has range 0, so values are left unscaled rather than divided by
                // zero; with min 0.2 and max 0.6, a value of 0.3 becomes 0.25, and 0.75 when
                // inverted.
                if (range != 0f) {
                    normalized = (normalized - minLum) / range;
                }
                if (inverted) {
                    normalized = 1f - normalized;
                }
                lum[y][x][0] = normalized;
            }
        }
        return lum;
    }
}
