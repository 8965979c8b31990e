package unnamed;

/**
 * Takes the result of a background step (TaggedConsumer hands it on).
 */
public interface CatalogDispatcher {
    void accept(Object value);
}
