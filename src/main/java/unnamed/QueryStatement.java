package unnamed;

/**
 * One prepared SQL statement on a Database. Bind indices and column indices start at 1 and 0
 * respectively. step() runs the statement, and for a query moves to the next row.
 */
public interface QueryStatement extends AutoCloseable {
    void bindNull(int index);
    void bindLong(int index, long value);
    void bindDouble(int index, double value);
    void bindText(int index, String value);
    boolean step();
    boolean isNull(int column);
    long getLong(int column);
    double getDouble(int column);
    String getText(int column);
    int getColumnCount();
    String getColumnName(int column);
    void close();
}
