package unnamed;

/**
 * Base of the small function objects: each keeps the number of arguments it takes.
 */
public abstract class AbstractDataStore {
    public final int arity;

    public AbstractDataStore(int arity) {
        this.arity = arity;
    }
}
