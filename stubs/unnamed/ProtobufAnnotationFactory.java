// Stand-in for a renamed Firebase encoders internal (a @Protobuf value) that the decompiled copies
// name: the given tag, integers as plain varints.
package unnamed;

public final class ProtobufAnnotationFactory implements Protobuf {
    public final int tag;

    public ProtobufAnnotationFactory(int tag) {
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

    @Override
    public final String toString() {
        return "@Protobuf(tag=" + this.tag + ", intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
