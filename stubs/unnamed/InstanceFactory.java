// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class InstanceFactory {
    public final WrapperHost newInstance(WrapperHost defaultInstance) {
        return (WrapperHost) defaultInstance.dynamicMethod(4);
    }
}
