// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A box of an MP4 file that holds data rather than other boxes.
 */
public final class LeafNode extends TreeNode {
    /** The box's payload. */
    public ByteArrayBuffer data;

    public LeafNode(int type) {
        super((byte) 1, type);
    }
}
