/*
 * Single-method callback that accepts one untyped value, leaving any cast to implementations.
 */
package unnamed;

public interface ValueConsumer {
    public abstract void accept(Object obj);
}
