package unnamed;

/**
 * Builds a component from the data source that supplies its dependencies.
 */
public interface HandlerContract {
    Object then(DataSource dataSource);
}
