// Stand-in for a renamed Play measurement interpreter internal that the decompiled copies name; only the members they call.
package unnamed;

/** The interpreter value undefined. */
public final class UndefinedValue implements RawResult {
    @Override
    public String asString() {
        return "undefined";
    }
}
