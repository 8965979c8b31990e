// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

public final class Texts {

    /** The message for an index outside 0..size, e.g. "index: 5, size: 3". */
    public static String indexMessage(int index, int size, String name) {
        return name + ": " + index + ", size: " + size;
    }
}
