package unnamed;

/**
 * Options for a factory of extractors; a handler built from it always makes the default set.
 */
public interface FactoryConfig {
}
