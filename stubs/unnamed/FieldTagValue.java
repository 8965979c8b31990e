// Stand-in for a renamed Firebase encoders internal (a FieldTag value) that LogEventEncoder names: the given tag,
// integers as plain varints.
package unnamed;

public final class FieldTagValue implements FieldTag {
    public final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }
}
