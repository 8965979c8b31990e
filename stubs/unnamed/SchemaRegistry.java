// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Hands out the schema of a message class from the process-wide SchemaCache.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public final ProtoSchema schemaFor(Class messageType) {
        return (ProtoSchema) SchemaCache.instance.getSchema(messageType);
    }
}
