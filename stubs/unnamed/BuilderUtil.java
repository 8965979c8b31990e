// Stand-in for a renamed Kotlin string helper that the decompiled copies name.
package unnamed;

public final class BuilderUtil {

    /** Appends the number and the suffix and answers the built string. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
