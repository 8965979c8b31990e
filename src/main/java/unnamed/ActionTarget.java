package unnamed;

/** Carries out the action given by its code. */
public interface ActionTarget {
    void perform(int code);
}
