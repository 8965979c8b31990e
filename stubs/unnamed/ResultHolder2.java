// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Keeps the last result handed to it.
 */
public class ResultHolder2 {
    public ResultValue result;
}
