/*
 * Exception subtype that passes its cause unchanged to the WrappedException constructor.
 */
package unnamed;

public final class WrappedException3 extends WrappedException {
    public WrappedException3(Throwable th) {
        super(th);
    }
}
