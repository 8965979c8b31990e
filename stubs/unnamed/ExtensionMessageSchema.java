// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The schema of a message set built around its default instance. Parsing needs the protobuf
 * schema runtime, which is not here.
 */
public final class ExtensionMessageSchema implements ProtoSchema {
    public final UnknownFieldsUtil unknownFields;
    public final ExtensionSupport extensions;
    public final AbstractMessage defaultInstance;

    public ExtensionMessageSchema(UnknownFieldsUtil unknownFields, ExtensionSupport extensions, AbstractMessage defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void mergeFrom(Object message, ReaderContext reader, GlobalRegistry registry) {
        throw new UnsupportedOperationException("No protobuf schema runtime");
    }

    @Override
    public final void makeImmutable(Object message) {
        ((WrapperHost) message).unknownFields.mutable = false;
    }
}
