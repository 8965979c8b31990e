package unnamed;

/**
 * Pair of a name and a numeric weight.
 */
public final class NamedWeight {

    /**
     * Plain mutable fields; name stays null and weight 0.0 until assigned.
     */
    public String name;
    public double weight;
}
