// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** A text value. */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
