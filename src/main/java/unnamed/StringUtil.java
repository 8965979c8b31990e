/*
 * Groups stateless helpers into families: string joining over new or caller-owned builders,
 * integer range labels, equality and ordinal shifts on int codes, hash mixing, reading lists from
 * the end, small map factories, and fitting rectangles by alignment. Many methods only forward to
 * one core method, so changing a core method such as concat, builderOf, formatIntRange,
 * hashCombine or getFromEnd changes every alias that calls it. The one piece of shared state is
 * the static registeredCodes set, filled by registerCodes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Outlined string building, small int and float helpers. Enum values are passed as ordinal + 1, so
 * ordinal, toActionCode and resolveState give back value - 1.
 */
public final class StringUtil {

    /**
     * A null s throws here, because the StringBuilder constructor needs a string; a null in any
     * later position is appended as the text "null".
     */
    public static String concat(String s, String s2) {
        return new StringBuilder(s).append(s2).toString();
    }

    public static String concat(String s, String s2, String s3) {
        return new StringBuilder(s).append(s2).append(s3).toString();
    }

    public static String concat(String s, String s2, String s3, String s4) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).toString();
    }

    public static String concat(String s, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).append(s5).toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the new text and the result includes
     * what it held before: a builder holding "a" with "b" and "c" gives "abc".
     */
    public static String concat(StringBuilder builder, String s, String s2) {
        return builder.append(s).append(s2).toString();
    }

    public static String concat2(String s, String s2) {
        return concat(s, s2);
    }

    public static String concat3(String s, String s2, String s3) {
        return concat(s, s2, s3);
    }

    public static String concatStrings(String s, String s2) {
        return concat(s, s2);
    }

    public static String concatStrings(String s, String s2, String s3) {
        return concat(s, s2, s3);
    }

    public static String concatThree(String s, String s2, String s3) {
        return concat(s, s2, s3);
    }

    public static String concatThree(StringBuilder builder, String s, String s2, String s3) {
        return builder.append(s).append(s2).append(s3).toString();
    }

    public static String concatString(StringBuilder builder, String s, String s2) {
        return concat(builder, s, s2);
    }

    public static String wrap(String open, String s, String close) {
        return concat(open, s, close);
    }

    public static String wrapInTags(String open, String s, String close) {
        return concat(open, s, close);
    }

    public static String surround(String open, String s, String close) {
        return concat(open, s, close);
    }

    public static String join(String s, String s2) {
        return concat(s, s2);
    }

    public static String join(String s, String s2, String s3) {
        return concat(s, s2, s3);
    }

    public static String joinWith(StringBuilder builder, String s, String s2) {
        return concat(builder, s, s2);
    }

    public static String prependOperator(String operator, String s) {
        return concat(operator, s);
    }

    public static String appendAll(StringBuilder builder, String s, String s2) {
        return concat(builder, s, s2);
    }

    public static String appendAll(StringBuilder builder, String s, String s2, String s3) {
        return concatThree(builder, s, s2, s3);
    }

    public static String appendAndBuild(StringBuilder builder, String s, String s2) {
        return concat(builder, s, s2);
    }

    public static String appendLine(StringBuilder builder, String s, String s2) {
        return concat(builder, s, s2);
    }

    public static String appendPair(StringBuilder builder, String s, String s2) {
        return concat(builder, s, s2);
    }

    public static String appendTriple(StringBuilder builder, String s, String s2, String s3) {
        return concatThree(builder, s, s2, s3);
    }

    public static String buildWith(StringBuilder builder, String s, String s2) {
        return concat(builder, s, s2);
    }

    public static String buildMessage(StringBuilder builder, String s, String s2) {
        return concat(builder, s, s2);
    }

    /**
     * Returns the builder before toString so callers can keep appending.
     */
    public static StringBuilder builderOf(String s, String s2) {
        return new StringBuilder(s).append(s2);
    }

    public static StringBuilder builderOf(String s, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).append(s5);
    }

    public static StringBuilder builderOfPair(String s, String s2) {
        return builderOf(s, s2);
    }

    public static StringBuilder concatBuilder(String s, String s2) {
        return builderOf(s, s2);
    }

    public static StringBuilder concatBuilder(String s, String s2, String s3, String s4, String s5) {
        return builderOf(s, s2, s3, s4, s5);
    }

    public static StringBuilder concatToBuilder(String s, String s2, String s3, String s4, String s5) {
        return builderOf(s, s2, s3, s4, s5);
    }

    public static StringBuilder joinToBuilder(String s, String s2) {
        return builderOf(s, s2);
    }

    /**
     * Starts from an empty builder, so unlike builderOf a null s is appended as "null" instead of
     * throwing.
     */
    public static StringBuilder withSuffix(String s, String suffix) {
        return new StringBuilder().append(s).append(suffix);
    }

    /**
     * Example: (3, "#", ".") gives "#3.".
     */
    public static String wrapNumber(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    // prefix + first + separator + second, e.g. ("Page ", 3, 5, "-") gives "Page 3-5".
    public static String formatIntRange(String prefix, int first, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String formatIndex(String prefix, int first, int second, String separator) {
        return formatIntRange(prefix, first, second, separator);
    }

    public static String formatRange(String prefix, int first, int second, String separator) {
        return formatIntRange(prefix, first, second, separator);
    }

    public static String joinInts(String prefix, int first, int second, String separator) {
        return formatIntRange(prefix, first, second, separator);
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    // Whether text holds query (or equals it when exact).
    public static boolean matches(String query, String text, boolean ignoreCase, boolean exact) {
        // Both sides are lowered with the default locale, so case folding follows the device
        // language.
        if (ignoreCase) {
            query = query.toLowerCase();
            text = text.toLowerCase();
        }
        // Example: query "ab" and text "xAby" with ignoreCase give true, but with exact also set
        // they give false.
        return exact ? text.equals(query) : text.contains(query);
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }

    /**
     * Compares whole values, not bits, so hasFlag(3, 1) is false.
     */
    public static boolean hasFlag(int value, int other) {
        return value == other;
    }

    public static boolean ordinalEquals(int value, int other) {
        return value == other;
    }

    public static boolean matchesType(int value, int other) {
        return value == other;
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int toActionCode(int value) {
        return value - 1;
    }

    public static int resolveState(int value) {
        return value - 1;
    }

    /**
     * One static set shared by all callers; registerCodes only ever sets bits, so codes build up
     * across calls.
     */
    public static final BitSet registeredCodes = new BitSet();

    public static void registerCodes(int... codes) {
        for (int code : codes) {
            // Registering a code twice has no further effect, and a negative code makes BitSet
            // throw IndexOutOfBoundsException.
            registeredCodes.set(code);
        }
    }

    // (hash + s.hashCode()) * multiplier, a null string counting as 0.
    public static int hashCombine(int hash, int multiplier, String s) {
        // Example: hash 1, multiplier 31 and a null string give (1 + 0) * 31 = 31; large values
        // wrap around in int arithmetic.
        return (hash + (s == null ? 0 : s.hashCode())) * multiplier;
    }

    public static int hashAdd(int hash, int multiplier, String s) {
        return hashCombine(hash, multiplier, s);
    }

    public static int combine(int hash, int multiplier, String s) {
        return hashCombine(hash, multiplier, s);
    }

    // (end - start) * fraction + start.
    public static float lerp(float end, float start, float fraction, float base) {
        // The offset added is base, not start, so plain interpolation needs start passed twice:
        // (10, 2, 0.5, 2) gives 8 * 0.5 + 2 = 6.
        return (end - start) * fraction + base;
    }

    public static float mixFloats(float end, float start, float fraction, float base) {
        return lerp(end, start, fraction, base);
    }

    // The n-th item counted from the end, 1 being the last.
    public static Object getFromEnd(int n, List list) {
        // n must lie between 1 and the list size, because 0 or a larger n gives an index List.get
        // rejects. With 3 items, n = 1 reads index 2.
        return list.get(list.size() - n);
    }

    public static Object itemFromEnd(int n, List list) {
        return getFromEnd(n, list);
    }

    public static Object getItem(int n, List list) {
        return getFromEnd(n, list);
    }

    public static void warn(int value, String message, String tag) {
        // The value follows the message directly, so the message carries its own separator:
        // "count=" and 4 log "count=4".
        Log.w(tag, message + value);
    }

    public static HashMap mapOf(Object key, Object value) {
        // A raw mutable map with one entry, which callers can keep adding to.
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map unmodifiable(Map map) {
        // Copies first, so later changes to the argument do not show through the returned view,
        // and any write to the result throws UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Map freeze(Map map) {
        return unmodifiable(map);
    }

    /*
     * Alignment codes, counted from the bottom-right: 8 top-left, 7 top-centre, 6 top-right,
     * 5 centre-left, 4 centre, 3 centre-right, 2 bottom-left, 1 bottom-centre, 0 bottom-right.
     */
    private static float alignX(int align) {
        // Column weight from the code: 4 gives (8 - 4) % 3 = 1, so 0.5 (centre); 0 gives 8 % 3 =
        // 2, so 1.0 (right); 8 gives 0 (left).
        return ((8 - align) % 3) / 2.0f;
    }

    private static float alignY(int align) {
        // Row weight by integer division: 4 gives (8 - 4) / 3 = 1, so 0.5; 0 gives 8 / 3 = 2, so
        // 1.0 (bottom); 8 gives 0 (top).
        return ((8 - align) / 3) / 2.0f;
    }

    // The offset that moves the aligned point of bounds onto point.
    public static PointF alignPoint(RectF bounds, PointF point, int align) {
        // Subtracts the anchor on bounds from point. Example: bounds from 0,0 to 10,20, point (50,
        // 50) and align 4 put the anchor at (5, 10), so the result is (45, 40).
        return new PointF(point.x - (bounds.left + bounds.width() * alignX(align)),
                point.y - (bounds.top + bounds.height() * alignY(align)));
    }

    // A width x height rectangle scaled to fit into boxWidth x boxHeight, placed by align.
    public static RectF fitRect(int width, int height, int boxWidth, int boxHeight, int align) {
        // The smaller ratio keeps the aspect and keeps both sides inside the box: 200 x 100 into
        // 100 x 100 gives min(0.5, 1.0) = 0.5.
        float scale = Math.min((float) boxWidth / width, (float) boxHeight / height);
        float w = width * scale;
        float h = height * scale;
        // Leftover space is split by the alignment weights. Continuing the example, w 100 and h 50
        // with align 4 give left 0 and top 25, so the rectangle runs from 0,25 to 100,75, measured
        // from the box's own origin.
        float left = (boxWidth - w) * alignX(align);
        float top = (boxHeight - h) * alignY(align);
        return new RectF(left, top, left + w, top + h);
    }

    public static Matrix getFitMatrix(RectF src, RectF dst, int align) {
        float scale = Math.min(dst.width() / src.width(), dst.height() / src.height());
        Matrix matrix = new Matrix();
        // Post-concatenation applies these steps in call order, so src's top-left moves to the
        // origin first and the scale works about that corner; scaling first would also scale src's
        // offset.
        matrix.postTranslate(-src.left, -src.top);
        matrix.postScale(scale, scale);
        // Places the scaled source inside dst, sharing the unused width and height by the same
        // weights fitRect uses, but offset by dst's own corner.
        matrix.postTranslate(dst.left + (dst.width() - src.width() * scale) * alignX(align),
                dst.top + (dst.height() - src.height() * scale) * alignY(align));
        return matrix;
    }
}
