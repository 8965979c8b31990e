package unnamed;

/**
 * A value at an index; SwitchComparator kinds 24 and 25 order by index and by value.
 */
public final class PointRecord {
    public int index;
    public float value;
}
