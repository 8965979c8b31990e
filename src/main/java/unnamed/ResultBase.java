package unnamed;

/**
 * A node whose value is fixed when it is made.
 */
public abstract class ResultBase extends Node {
    public ResultBase(long value) {
        this.value = value;
    }
}
