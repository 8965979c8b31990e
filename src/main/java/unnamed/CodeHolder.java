/*
 * Keeps the code string read from a SourceRecord when constructed.
 */
package unnamed;

/** Code view holder. */
public  final class CodeHolder {
    public final String code;

    public CodeHolder(SourceRecord source) {
        code = source.code;
    }
}
