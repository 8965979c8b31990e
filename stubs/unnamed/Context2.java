// Stand-in for a renamed Flogger internal (a key/value handler) that the decompiled copies name:
// receives each metadata value, by name or, when deferred, by field number.
package unnamed;

public interface Context2 {
    void write(Object value, String name);

    void writeDeferred(Object value, int number);
}
