// Stand-in for a renamed protobuf-lite internal (ProgressMessage's builder) that ProgressMessage
// names: builds on a new message made by the default instance.
package unnamed;

public final class ProgressMessageBuilder {
    public final ProgressMessage defaultInstance;
    public final ProgressMessage instance;

    public ProgressMessageBuilder(ProgressMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProgressMessage) defaultInstance.dynamicMethod(4);
    }

    public final ProgressMessage build() {
        return this.instance;
    }
}
