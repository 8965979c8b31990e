/*
 * Encodes a LogSourceStats value by adding its logSource and then its logEventDropped field to an
 * EncoderContext, each under its own FieldName descriptor. Both descriptors are built once in the
 * static initializer, each with a Protobuf annotation made from 1 and 2 respectively. INSTANCE is
 * a shared encoder instance.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements Tagged {
    public static final FieldName logSourceDescriptor;
    public static final FieldName logEventDroppedDescriptor;
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        HashMap map = MapHelper.mapOf(Protobuf.class, new ProtobufAnnotationFactory(1));
        logSourceDescriptor = new FieldName("logSource", MapHelper.immutableCopy(map));
        HashMap map2 = MapHelper.mapOf(Protobuf.class, new ProtobufAnnotationFactory(2));
        logEventDroppedDescriptor = new FieldName("logEventDropped", MapHelper.immutableCopy(map2));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogSourceStats stats = (LogSourceStats) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(logSourceDescriptor, stats.logSource);
        encoderContext.add(logEventDroppedDescriptor, stats.logEventDropped);
    }
}
