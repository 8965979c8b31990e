package unnamed;

/**
 * The names of a product's topics.
 */
public final class NameList {
    public final String[] names;

    public NameList(String[] names) {
        this.names = names;
    }
}
