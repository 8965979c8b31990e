// Stand-in for a renamed material/recyclerview internal (a grid's layout) that the decompiled copies
// name: i tells each position's item type.
package unnamed;

public final class me1 {
    public final ItemTypes i;

    public me1(ItemTypes i) {
        this.i = i;
    }

    /** The type of the item at each position. */
    public interface ItemTypes {
        int c(int position);
    }
}
