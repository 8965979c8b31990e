// Stand-in for a renamed protobuf internal (an enum with wire numbers) that ProtobufEncoder names.
package unnamed;

public interface ProtoEnum {
    int getNumber();
}
