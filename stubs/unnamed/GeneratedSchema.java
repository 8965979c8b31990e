// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class GeneratedSchema {
    /**
     * Building a field-by-field schema from the message info is the protobuf schema runtime's
     * work, which is not here.
     */
    public static MessageSchema create(MessageInfo info, InstanceFactory instances, RepeatedFieldUtil repeatedFields,
            UnknownFieldsUtil unknownFields, ExtensionSupport extensions, MapSupport maps) {
        throw new UnsupportedOperationException("No protobuf schema runtime for " + info.schema.getClass().getName());
    }
}
