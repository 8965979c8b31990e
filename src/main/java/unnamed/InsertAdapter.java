package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one entity to the INSERT that createQuery returns and runs it on a connection. The row id
 * of a row that OR IGNORE skipped is -1.
 */
public abstract class InsertAdapter<T> {

    public abstract String createQuery();

    public abstract void bind(QueryStatement statement, T entity);

    public final Long insertAndReturnId(Database connection, T entity) {
        if (entity == null) {
            return -1L;
        }
        QueryStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
        if (CursorUtil.queryLong(connection, "SELECT changes()") == 0) {
            return -1L;
        }
        return CursorUtil.queryLong(connection, "SELECT last_insert_rowid()");
    }

    /**
     * One id per entity, in the order of the list.
     */
    public final List<Long> insertAndReturnIdsList(Database connection, Iterable<? extends T> entities) {
        ArrayList<Long> ids = new ArrayList<Long>();
        if (entities == null) {
            return ids;
        }
        for (T entity : entities) {
            ids.add(insertAndReturnId(connection, entity));
        }
        return ids;
    }
}
