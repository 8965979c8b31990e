/*
 * Tree node that owns two ordered child lists, leaves and nested containers, along with a
 * timestamp. The lookups scan these lists by id, and toString prints the node's name together with
 * both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerNode extends TreeNode {
    public final long timestamp;
    /**
     * Holds LeafNode objects; the raw list depends on findLeaf's cast.
     */
    public final ArrayList leaves;
    /**
     * Holds ContainerNode objects, which findContainer casts.
     */
    public final ArrayList containers;

    public ContainerNode(int id, long timestamp) {
        // Type tag 1 passed to TreeNode marks this node as a container.
        super((byte) 1, id);
        this.timestamp = timestamp;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(nameOf(this.id)).append(" leaves: ").append(Arrays.toString(this.leaves.toArray())).append(" containers: ").append(Arrays.toString(this.containers.toArray()));
        return sb.toString();
    }

    /**
     * Linear scan in insertion order: returns the first leaf whose id matches, or null if none
     * does. With duplicate ids, later entries are never returned.
     */
    public final LeafNode findLeaf(int id) {
        ArrayList list = this.leaves;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object a = list.get(i);
            if (((LeafNode) a).id == id) {
                return (LeafNode) a;
            }
        }
        return null;
    }

    /**
     * Same first-match scan as findLeaf, but over the container list.
     */
    public final ContainerNode findContainer(int id) {
        ArrayList list = this.containers;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object a = list.get(i);
            if (((ContainerNode) a).id == id) {
                return (ContainerNode) a;
            }
        }
        return null;
    }
}
