package unnamed;

/**
 * Told which answer option (zero-based) was picked.
 */
public interface OptionListener {
    void onOptionSelected(int index);
}
