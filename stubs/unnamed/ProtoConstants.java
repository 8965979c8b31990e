// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class ProtoConstants {
    public static final ValueVerifier VERIFIER = ValueVerifier.DEFAULT;
    public static final ValueVerifier ENUM_TYPE = ValueVerifier.DEFAULT;
}
