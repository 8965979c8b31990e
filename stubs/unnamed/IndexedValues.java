// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Values read by index. */
public interface IndexedValues {
    int size();

    Object get(int index);
}
