/*
 * Holds a flag's bit index and initial state. The word argument is not stored.
 */
package unnamed;

public final class IndexedFlag {
    public final int index;
    public final boolean initialState;

    public IndexedFlag(int word, int bit, boolean initialState) {
        this.index = bit;
        this.initialState = initialState;
    }
}
