package unnamed;

/**
 * A named, labelled entry with a score and a count, ordered by SwitchComparator kinds 26 and 27.
 */
public final class NamedRecord {
    public String name = "";
    public String label = "";
    public int score;
    public int count;
}
