// Stand-in for a renamed protobuf internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The string field type.
 */
public final class zp2 extends dq2 {
    public zp2() {
        super("STRING", 2);
    }
}
