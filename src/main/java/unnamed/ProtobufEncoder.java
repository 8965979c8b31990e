/*
 * Writes objects to an output stream in protocol buffer wire format. encodeValue picks the
 * encoding from the value's runtime type, and each field's tag comes from the Protobuf annotation
 * in the FieldName's properties. Registered encoders and converters, looked up by exact class,
 * handle custom types. Nested messages go through encodeNested, which swaps the shared output
 * field for a byte counter to measure the length prefix and then encodes again for real. The add
 * methods skip zero, empty and false values.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoder
implements ProtoWriter {
    /**
     * Maps a class to its converter; encodeValue consults this only after the encoders map has no
     * entry.
     */
    public final HashMap converters;
    public final ValueEncoderContext valueContext;
    /**
     * Each map entry is written as a nested message through this encoder.
     */
    public static final MapEntryEncoder ENTRY_ENCODER = new MapEntryEncoder((byte) 1);
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldName KEY_DESCRIPTOR = new FieldName("key", StringUtil.unmodifiable(StringUtil.mapOf(Protobuf.class, new ProtobufAnnotationFactory(1))));
    public static final FieldName VALUE_DESCRIPTOR = new FieldName("value", StringUtil.unmodifiable(StringUtil.mapOf(Protobuf.class, new ProtobufAnnotationFactory(2))));
    public final HashMap encoders;
    /**
     * Replaced by a counting stream while encodeNested measures a message, then restored.
     */
    public OutputStream output;

    /**
     * Throws EncodingException when the field carries no Protobuf annotation.
     */
    public static int getTag(FieldName fieldName) {
        Protobuf protobuf = (Protobuf) fieldName.properties.get(Protobuf.class);
        if (protobuf != null) {
            return protobuf.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public ProtobufEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap encoders, HashMap converters) {
        this.valueContext = new ValueEncoderContext(this);
        this.output = byteArrayOutputStream;
        this.encoders = encoders;
        this.converters = converters;
    }

    /**
     * Writes 7 bits per byte, low bits first, and sets the high bit on every byte but the last, so
     * 300 becomes 0xAC 0x02. The unsigned shift ends the loop for negative values after five
     * bytes, so -1 becomes FF FF FF FF 0F.
     */
    public final void writeVarint32(int value) throws IOException {
        while ((value & 0xFFFFFF80) != 0L) {
            this.output.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        this.output.write(value & 0x7F);
    }

    /**
     * Same scheme for longs, taking up to ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while ((value & 0xFFFFFFFFFFFFFF80L) != 0L) {
            this.output.write(0x80 | (int) value & 0x7F);
            value >>>= 7;
        }
        this.output.write((int) value & 0x7F);
    }

    /**
     * The order of the checks matters: Double and Float are tested before Number, so they get
     * fixed-width encodings instead of a varint. A null value writes nothing.
     */
    public final void encodeValue(FieldName fieldName, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // Key is tag << 3 | 2 (length-delimited), so tag 3 gives 0x1A; the length that follows
            // counts UTF-8 bytes, not chars.
            this.writeVarint32(ProtobufEncoder.getTag(fieldName) << 3 | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            this.writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (value instanceof Collection) {
            for (Object element : (Collection) value) {
                // Elements are written with skipDefault false, so empty or zero elements of a
                // repeated field are still written.
                this.encodeValue(fieldName, element, false);
            }
            return;
        }
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                this.encodeNested(ENTRY_ENCODER, fieldName, entry, false);
            }
            return;
        }
        if (value instanceof Double) {
            double doubleValue = (Double) value;
            if (skipDefault && doubleValue == 0.0) return;
            // Wire type 1 is a fixed 64-bit value, written little-endian.
            this.writeVarint32(ProtobufEncoder.getTag(fieldName) << 3 | 1);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        }
        if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            if (skipDefault && floatValue == 0.0f) return;
            this.writeVarint32(ProtobufEncoder.getTag(fieldName) << 3 | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        // Any other Number goes through encodeLong, using the field's configured integer encoding.
        if (value instanceof Number) {
            this.encodeLong(fieldName, ((Number) value).longValue(), skipDefault);
            return;
        }
        if (value instanceof Boolean) {
            int intValue = ((Boolean) value).booleanValue() ? 1 : 0;
            this.encodeInt(fieldName, intValue, skipDefault);
            return;
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) return;
            this.writeVarint32(ProtobufEncoder.getTag(fieldName) << 3 | 2);
            this.writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        // Lookup uses the exact runtime class, so a subclass of a registered type is not matched.
        Tagged encoder = (Tagged) this.encoders.get(value.getClass());
        if (encoder != null) {
            this.encodeNested(encoder, fieldName, value, skipDefault);
            return;
        }
        ValueConverter converter = (ExtractorTrackSink) this.converters.get(value.getClass());
        if (converter != null) {
            ValueEncoderContext context = this.valueContext;
            // The single shared context is reset before each converter call.
            context.encoded = false;
            context.field = fieldName;
            context.skipDefault = skipDefault;
            converter.encode(value, context);
            return;
        }
        if (value instanceof ProtoEnum) {
            // Enums are always written with skipDefault true, so number 0 or ordinal 0 is never
            // written.
            this.encodeInt(fieldName, ((ProtoEnum) value).getNumber(), true);
            return;
        }
        if (value instanceof Enum) {
            this.encodeInt(fieldName, ((Enum) value).ordinal(), true);
            return;
        }
        this.encodeNested(KeyedValues.defaultEncoder, fieldName, value, skipDefault);
    }

    @Override
    public final ProtoWriter add(FieldName fieldName, Object value) throws IOException {
        this.encodeValue(fieldName, value, true);
        return this;
    }

    /**
     * Encoding ordinal 0 writes a plain varint, 1 writes ZigZag, and 2 writes little-endian
     * fixed32 under wire type 5. Any other ordinal writes nothing.
     */
    public final void encodeInt(FieldName fieldName, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) return;
        Protobuf protobuf = (Protobuf) fieldName.properties.get(Protobuf.class);
        if (protobuf == null) throw new EncodingException("Field has no @Protobuf config");
        int ordinal = protobuf.intEncoding().ordinal();
        if (ordinal == 0) {
            this.writeVarint32(protobuf.tag() << 3);
            this.writeVarint32(value);
            return;
        }
        if (ordinal == 1) {
            // ZigZag encoding
            this.writeVarint32(protobuf.tag() << 3);
            // Maps -1 to 1, 1 to 2 and -2 to 3, so small negative numbers stay short.
            this.writeVarint32(value << 1 ^ value >> 31);
            return;
        }
        if (ordinal == 2) {
            this.writeVarint32(protobuf.tag() << 3 | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
        }
    }

    /**
     * Mirrors encodeInt for longs; ordinal 2 writes fixed64 under wire type 1.
     */
    public final void encodeLong(FieldName fieldName, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0L) return;
        Protobuf protobuf = (Protobuf) fieldName.properties.get(Protobuf.class);
        if (protobuf == null) throw new EncodingException("Field has no @Protobuf config");
        int ordinal = protobuf.intEncoding().ordinal();
        if (ordinal == 0) {
            this.writeVarint32(protobuf.tag() << 3);
            this.writeVarint64(value);
            return;
        }
        if (ordinal == 1) {
            // ZigZag encoding
            this.writeVarint32(protobuf.tag() << 3);
            this.writeVarint64(value >> 63 ^ value << 1);
            return;
        }
        if (ordinal == 2) {
            this.writeVarint32(protobuf.tag() << 3 | 1);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
        }
    }

    @Override
    public final ProtoWriter addInt(FieldName fieldName, int value) throws IOException {
        this.encodeInt(fieldName, value, true);
        return this;
    }

    @Override
    public final ProtoWriter addLong(FieldName fieldName, long value) throws IOException {
        this.encodeLong(fieldName, value, true);
        return this;
    }

    /**
     * The encoder runs twice, once to count bytes and once to write them, so it must produce the
     * same output both times.
     */
    public final void encodeNested(Tagged encoder, FieldName fieldName, Object value, boolean skipDefault) throws IOException {
        long length;
        // First pass only measures the encoded size of the nested message
        try (LengthCountingOutputStream counter = new LengthCountingOutputStream()) {
            counter.length = 0L;
            OutputStream outputStream = this.output;
            this.output = counter;
            try {
                encoder.encode(value, this);
            } finally {
                // Restoring the stream in finally keeps output valid even if the measuring pass
                // throws.
                this.output = outputStream;
            }
            length = counter.length;
        }
        // When skipDefault is set, an empty nested message is omitted, key included.
        if (skipDefault && length == 0L) {
            return;
        }
        this.writeVarint32(ProtobufEncoder.getTag(fieldName) << 3 | 2);
        this.writeVarint64(length);
        encoder.encode(value, this);
    }
}
