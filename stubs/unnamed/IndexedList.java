// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A list read by index.
 */
public interface IndexedList {
    int size();

    Object get(int index);
}
