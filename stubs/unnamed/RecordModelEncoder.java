// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The encoder TypeRegistry registers for RecordModel; one shared instance. */
public final class RecordModelEncoder {
    public static final RecordModelEncoder INSTANCE = new RecordModelEncoder();

    private RecordModelEncoder() {
    }
}
