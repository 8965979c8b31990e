// Stand-in for a renamed Firebase encoders internal that the decompiled copies name: no encoder is
// registered for a value's type.
package unnamed;

public final class ec0 extends EncodingException {

    public ec0(String message) {
        super(message);
    }
}
