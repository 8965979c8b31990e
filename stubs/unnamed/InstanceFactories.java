// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class InstanceFactories {
    public static final InstanceFactory lite = new InstanceFactory();
    public static final InstanceFactory full = lite;
}
