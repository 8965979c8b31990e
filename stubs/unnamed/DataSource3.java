// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** A source with a primary and a secondary value. */
public final class DataSource3 {
    public Object primary;
    public Object secondary;

    public DataSource3(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
