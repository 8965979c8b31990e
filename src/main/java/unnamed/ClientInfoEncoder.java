/*
 * Writes a ClientInfo into a ProtoWriter as two named fields, a fixed client type and the Android
 * client info. The shared INSTANCE and the static FieldName constants are reused for every call.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements Tagged {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldName CLIENT_TYPE = FieldName.of("clientType");
    public static final FieldName ANDROID_CLIENT_INFO = FieldName.of("androidClientInfo");

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ClientInfo clientInfo = (ClientInfo)o;
        final ProtoWriter protoWriter = (ProtoWriter)o2;
        ((AndroidClientInfo2)clientInfo).getClass();
        // The client type is always the same ProviderType constant, whatever the input holds.
        protoWriter.add(ClientInfoEncoder.CLIENT_TYPE, ProviderType.ANDROID_FIREBASE);
        protoWriter.add(ClientInfoEncoder.ANDROID_CLIENT_INFO, ((AndroidClientInfo2)clientInfo).androidClientInfo);
    }
}
