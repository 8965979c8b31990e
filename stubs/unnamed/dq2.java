// Stand-in for a renamed protobuf internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A wire field type: its name and wire type.
 */
public class dq2 {
    public static final zp2 STRING = new zp2();
    public static final bq2 MESSAGE = new bq2();

    public final String name;
    public final int wireType;

    public dq2(String name, int wireType) {
        this.name = name;
        this.wireType = wireType;
    }

    @Override
    public String toString() {
        return name;
    }
}
