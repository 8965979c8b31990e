// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The encoder TypeRegistry registers for EntryModel; one shared instance. */
public final class EntryModelEncoder {
    public static final EntryModelEncoder INSTANCE = new EntryModelEncoder();

    private EntryModelEncoder() {
    }
}
