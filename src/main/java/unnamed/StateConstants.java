package unnamed;

public abstract class StateConstants {
    public static final int INITIAL_STATE;

    static {
        // Assigned in the static block, so it is not a compile-time constant.
        INITIAL_STATE = 0;
        // Reading the field makes MemoryConstants initialize here
        int loaded = MemoryConstants.DEFAULT_VALUE;
    }
}
