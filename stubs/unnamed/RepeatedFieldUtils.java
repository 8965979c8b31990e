// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class RepeatedFieldUtils {
    public static final RepeatedFieldUtil lite = new RepeatedFieldUtil();
    public static final RepeatedFieldUtil full = lite;
}
