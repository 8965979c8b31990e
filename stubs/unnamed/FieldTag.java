// Stand-in for a renamed Firebase encoders internal (the @Protobuf field config under another name)
// that LogEventEncoder names: a field's tag and integer encoding.
package unnamed;

public interface FieldTag extends Protobuf {
}
