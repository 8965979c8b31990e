// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class SchemaSupport {
    /** The full runtime's GeneratedMessage; absent here. */
    public static final Class generatedMessageClass = null;
    public static final UnknownFieldsUtil liteUnknownFields = new UnknownFieldsUtil();
    /** The full runtime's unknown-field support; absent here. */
    public static final UnknownFieldsUtil fullUnknownFields = null;
}
