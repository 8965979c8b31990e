/*
 * Binds a slot index and a container position to the format stored there; subclasses supply a
 * rank.
 */
package unnamed;

public abstract class CompatibleItem {
    public final int slotIndex;
    public final  LayoutData container;
    public final int index;
    public final FormatInfo element;


    public abstract int getRank();

    public CompatibleItem(int slotIndex , LayoutData container , int index) {
        this.slotIndex = slotIndex;
        this.container = container;
        this.index = index;
        // The format is read once at construction, so index must lie within container.formats or
        // the constructor throws.
        this.element = container.formats[index];
    }

    public boolean isCompatibleWith(CompatibleItem other_item){
        ScoredCard otherCard = (ScoredCard) other_item;
        return false;
    }
}
