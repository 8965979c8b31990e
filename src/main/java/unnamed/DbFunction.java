package unnamed;

/**
 * A function of one argument. The database blocks take the open connection and return their result.
 */
public interface DbFunction {
    Object invoke(Object arg);
}
