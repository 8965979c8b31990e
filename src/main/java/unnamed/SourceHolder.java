/*
 * Holds a single ResultState, fixed at construction in a public final field.
 */
package unnamed;

public final class SourceHolder {
    public final ResultState source;

    public SourceHolder(ResultState rs) {
        source = rs;
    }

}
