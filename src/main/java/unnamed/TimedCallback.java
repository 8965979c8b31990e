/*
 * Single-method callback invoked with a long value and a ByteArrayBuffer for each event.
 */
package unnamed;

public interface TimedCallback {
    public abstract void onEvent(long curtimeus, ByteArrayBuffer bytearraybuffer);
}
