/*
 * Something that can describe itself as text and accept a java.util.Observer.
 */
package unnamed;

import java.util.Observer;

public interface Describable {
    String describe();

    void addObserver(final Observer o);
}
