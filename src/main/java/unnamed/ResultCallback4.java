/*
 * Single-method callback that takes an untyped value; LiveChatRequest passes its parsed result to
 * one.
 */
package unnamed;

public interface ResultCallback4 {
    void accept(Object object);
}
