// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Finds the message info of a message class through the first factory that supports it.
 */
public final class SchemaInfoProvider {
    public final SchemaFactory[] factories;

    public SchemaInfoProvider(SchemaFactory... factories) {
        this.factories = factories;
    }

    public final MessageInfo getInfo(Class type) {
        for (SchemaFactory factory : factories) {
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
    }
}
