// Stand-in for a renamed Firebase encoders internal that MapEntryEncoder names: the descriptors of a
// map entry's key (field 1) and value (field 2).
package unnamed;

public final class tp1 {
    public static final FieldName f = ProtobufEncoder.KEY_DESCRIPTOR;
    public static final FieldName g = ProtobufEncoder.VALUE_DESCRIPTOR;
}
