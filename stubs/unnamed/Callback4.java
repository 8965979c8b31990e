// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Told when a codec has output ready. */
public interface Callback4 {
    void onOutputAvailable();
}
