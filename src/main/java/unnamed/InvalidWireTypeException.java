package unnamed;

public final class InvalidWireTypeException
        extends ProtobufException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
