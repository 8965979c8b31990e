package unnamed;

/**
 * Something ranked against another of its kind (SwitchComparator kind 9).
 */
public interface Rankable {
    int compareWith(Rankable other);
}
