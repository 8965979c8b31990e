// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The shared immutable empty list that repeated fields start from.
 */
public final class EmptyList {
    public static final ProtoList EMPTY = ObjectArrayList.EMPTY_LIST;
    public static final ProtoList INSTANCE = EMPTY;
}
