/*
 * Appends two strings to the caller's builder and returns its whole contents.
 */
package unnamed;

public final class StringConcat {
    public static String join(StringBuilder sb, String s, String s2) {
        sb.append(s);
        sb.append(s2);
        return sb.toString();
    }
}
