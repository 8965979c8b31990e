// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Takes the result a task hands on.
 */
public interface ResultConsumer {
    void accept(Object result);
}
