package unnamed;

/**
 * A connection handed out by a driver; every call goes to the opened database.
 */
public final class DriverConnection implements Database {
    public final Database delegate;

    public DriverConnection(Database delegate) {
        this.delegate = delegate;
    }

    @Override
    public QueryStatement prepare(String sql) {
        return delegate.prepare(sql);
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public void close() throws Exception {
        delegate.close();
    }
}
