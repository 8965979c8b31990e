/*
 * Writes a MessagingEventWrapper's event as a single field named "messagingClientEvent". That
 * field's descriptor is built once in the static block with a Protobuf annotation attached, so
 * each encode call reuses the same metadata.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes wrappers of MessagingClientEvent instances.
 */
public final class MessagingEventEncoder implements EventEncoder {
  public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();
  public static final FieldName DESCRIPTOR;

  static {
    HashMap map = StringUtil.mapOf(Protobuf.class, new ProtobufAnnotationFactory(1));
    DESCRIPTOR = new FieldName("messagingClientEvent", StringUtil.freeze(map));
  }

  @Override
  public final void encode(Object o, Object o2) throws IOException {
    MessagingEventWrapper messagingClientEvent = (MessagingEventWrapper) o;
    EncoderContext objectEncoderContext = (EncoderContext) o2;
    objectEncoderContext.add(DESCRIPTOR, messagingClientEvent.event);
  }
}
