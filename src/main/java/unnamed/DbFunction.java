package unnamed;

/**
 * A function of one argument. The database blocks take the open connection and return their result.
 */
public interface DbFunction {
    Object invoke(Object arg);

    /** Takes the error a block ended with instead of a result; by default it is thrown on. */
    default void fail(Throwable error) {
        throw new RuntimeException(error);
    }
}
