// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Builds a message: appends text and a number, and returns the whole. */
public final class TextAppender {
    public static String appendAndBuild(StringBuilder builder, String text, int number) {
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }
}
