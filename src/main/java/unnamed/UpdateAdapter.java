package unnamed;

/**
 * Binds one entity to the UPDATE (or DELETE) that createQuery returns and runs it on a
 * connection. Each call returns how many rows changed.
 */
public abstract class UpdateAdapter<T> {

    public abstract String createQuery();

    public abstract void bind(QueryStatement statement, T entity);

    public final int handle(Database connection, T entity) {
        if (entity == null) {
            return 0;
        }
        QueryStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
        return (int) CursorUtil.queryLong(connection, "SELECT changes()");
    }

    public final int handleMultiple(Database connection, Iterable<? extends T> entities) {
        int total = 0;
        if (entities == null) {
            return total;
        }
        for (T entity : entities) {
            total += handle(connection, entity);
        }
        return total;
    }
}
