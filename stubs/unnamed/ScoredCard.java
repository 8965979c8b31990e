// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A selection candidate ranked by a score. */
public class ScoredCard extends CompatibleItem {
    public final int rank;

    public ScoredCard(int slotIndex, LayoutData container, int index, int rank) {
        super(slotIndex, container, index);
        this.rank = rank;
    }

    @Override
    public int getRank() {
        return this.rank;
    }
}
