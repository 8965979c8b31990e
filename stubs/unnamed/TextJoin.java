// Stand-in for a renamed Kotlin string-template helper that the decompiled copies name; only the members they call.
package unnamed;

/** Joins the parts' string forms into one text. */
public final class TextJoin {
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
