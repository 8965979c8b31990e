/*
 * Adds nothing to WrapperBase beyond passing it the host listener.
 */
package unnamed;

public final class ChildWrapper extends WrapperBase {
    public ChildWrapper(WrapperHost listener) {
        super(listener);
    }
}
