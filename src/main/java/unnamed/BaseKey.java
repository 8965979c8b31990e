package unnamed;

/**
 * A metadata frame named by its id (e.g. "COMM" for a comment).
 */
public abstract class BaseKey {
    public final String id;

    public BaseKey(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
