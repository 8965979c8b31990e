package unnamed;

/**
 * A section placed at a position; SwitchComparator kind 5 orders sections highest position first.
 */
public final class SkeletonSection {
    public int position;
}
