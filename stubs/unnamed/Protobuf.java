// Stand-in for a renamed Firebase encoders internal (the @Protobuf field config) that the decompiled
// copies name: a field's tag and how its integers are written.
package unnamed;

public interface Protobuf {

    /** In this order: varint, ZigZag varint, fixed width. */
    enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }

    int tag();

    IntEncoding intEncoding();
}
