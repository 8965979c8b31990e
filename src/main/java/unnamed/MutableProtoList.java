package unnamed;

public interface MutableProtoList extends ProtoList {
}
