// Stand-in for a renamed protobuf internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The message field type.
 */
public final class bq2 extends dq2 {
    public bq2() {
        super("MESSAGE", 2);
    }
}
