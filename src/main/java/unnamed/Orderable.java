package unnamed;

/**
 * Something ordered against another of its kind (SwitchComparator kind 10).
 */
public interface Orderable {
    int compareWith(Orderable other);
}
