// Stand-in for a renamed protobuf-lite message that ProgressMessage names as its header: the name of
// what the progress is about.
package unnamed;

public final class MessageHeader {
    public final String name;

    public MessageHeader(String name) {
        this.name = name;
    }
}
