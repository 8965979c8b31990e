/*
 * Builds and caches one MessageSchema per message class, shared through the static instance.
 * getSchema first checks the ConcurrentHashMap. On a miss, it asks the factory's
 * SchemaInfoProvider for the class's MessageInfo and builds either an ExtensionMessageSchema or a
 * GeneratedSchema. It picks lite or full support by whether the class is a WrapperHost. The new
 * schema is stored with putIfAbsent, so concurrent callers end up with the first one stored.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {

    public static final SchemaCache instance = new SchemaCache();

    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public final DrmEventListener factory;

    public SchemaCache() {
        this.factory = new DrmEventListener((byte) 1);
    }

    public final MessageSchema getSchema(Class messageType) {
        EmptyBytes.checkNotNull(messageType, "messageType");
        ConcurrentHashMap cache = this.cache;
        MessageSchema schema = (MessageSchema) cache.get(messageType);
        if (schema == null) {
            Class generatedClass = SchemaSupport.generatedMessageClass;
            boolean isLite = WrapperHost.class.isAssignableFrom(messageType);
            ExtensionSupport noExtensions = null;
            // Classes that are not WrapperHost must extend generatedMessageClass; the check is
            // skipped when that class is null.
            if (!isLite) {
                Class messageClass = SchemaSupport.generatedMessageClass;
                if (messageClass != null && !messageClass.isAssignableFrom(messageType)) {
                    CollectionFactory.throwIllegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }

            MessageInfo info = ((SchemaInfoProvider) this.factory.delegate).getInfo(messageType);
            MessageSchema created;
            // A set 2 bit in flags selects the ExtensionMessageSchema route: flags 3 takes it and
            // flags 1 does not.
            if ((info.flags & 2) == 2) {
                if (WrapperHost.class.isAssignableFrom(messageType)) {
                    UnknownFieldsUtil unknownFields = SchemaSupport.liteUnknownFields;
                    ExtensionSupport extensions = ExtensionSupports.lite;
                    AbstractMessage defaultInstance = info.schema;
                    created = new ExtensionMessageSchema(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldsUtil unknownFields = SchemaSupport.fullUnknownFields;
                    ExtensionSupport extensions = ExtensionSupports.full;
                    if (extensions == null) {
                        CollectionFactory.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }

                    AbstractMessage defaultInstance = info.schema;
                    created = new ExtensionMessageSchema(unknownFields, extensions, defaultInstance);
                }
            } else if (WrapperHost.class.isAssignableFrom(messageType)) {
                // Extension support is left out when the encoding type's ordinal is 1, and lite
                // schemas pass null in that case.
                created = GeneratedSchema.create(info, InstanceFactories.lite, RepeatedFieldUtils.lite,
                        SchemaSupport.liteUnknownFields,
                        StringUtil.ordinal(info.getEncodingType()) != 1 ? ExtensionSupports.lite : noExtensions,
                        MapSupport.lite);
            } else {
                InstanceFactory instances = InstanceFactories.full;
                RepeatedFieldUtil repeatedFields = RepeatedFieldUtils.full;
                UnknownFieldsUtil unknownFields = SchemaSupport.fullUnknownFields;
                ExtensionSupport extensions;
                // The full route needs ExtensionSupports.full only when the encoding ordinal is
                // not 1, and reports a missing one through throwIllegalState.
                if (StringUtil.ordinal(info.getEncodingType()) != 1) {
                    extensions = ExtensionSupports.full;
                    if (extensions == null) {
                        CollectionFactory.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensions = null;
                }

                created = GeneratedSchema.create(info, instances, repeatedFields, unknownFields, extensions, MapSupport.full);
            }

            // If another thread stored a schema first, that one is returned and the one built here
            // is dropped, so each class maps to a single schema.
            MessageSchema existing = (MessageSchema) cache.putIfAbsent(messageType, created);
            if (existing != null) {
                return existing;
            }
            return created;
        }

        return schema;
    }
}
