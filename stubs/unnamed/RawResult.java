// Stand-in for a renamed Play measurement interpreter internal that the decompiled copies name; only the members they call.
package unnamed;

/** A value of the measurement script interpreter. */
public interface RawResult {
    UndefinedValue undefined = new UndefinedValue();
    RawResult UNDEFINED = undefined;

    String asString();

    /** The value read as a type or level name. */
    default String getType() {
        return asString();
    }
}
