// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The encoder TypeRegistry registers for Wrapper2; one shared instance. */
public final class Wrapper2Encoder {
    public static final Wrapper2Encoder INSTANCE = new Wrapper2Encoder();

    private Wrapper2Encoder() {
    }
}
