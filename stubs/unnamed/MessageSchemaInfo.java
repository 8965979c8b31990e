// Stand-in for a renamed protobuf-lite internal (a message's raw schema info) that ProgressMessage
// names: kept as given.
package unnamed;

public final class MessageSchemaInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
