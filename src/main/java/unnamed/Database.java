/*
 * Contract for a closeable database that prepares SQL into statements.
 */
package unnamed;

public interface Database extends AutoCloseable{
    public QueryStatement prepare(String sql);
    public boolean isOpen();
}
