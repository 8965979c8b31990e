/*
 * Generated-style message with a name and a value holding one of five types at a time. valueCase_
 * records which type is stored. Each setter writes both it and value_, so setting another type
 * replaces the old value, and each getter returns its type's default unless the case matches.
 * dynamicMethod uses the same code table as the other messages: 7 parser, 6 default, 5 builder, 4
 * new message, 3 schema info, 1 the byte 1.
 */
package unnamed;

public final class ValueMessage extends GeneratedMessage
{
    private static final ValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String name_;
    private Object value_;
    private int valueCase_;

    static {
        DEFAULT_INSTANCE = new ValueMessage();
        GeneratedMessage.registerDefaultInstance(ValueMessage.class, ValueMessage.DEFAULT_INSTANCE);
    }

    public ValueMessage() {
        this.valueCase_ = 0;
        this.name_ = "";
    }

    /**
     * Builder derived from the shared default instance; the cast relies on createBuilder returning
     * a ValueMessageBuilder.
     */
    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) ValueMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static ValueMessage getDefaultInstance() {
        return ValueMessage.DEFAULT_INSTANCE;
    }

    public final void setLong(final long value_) {
        valueCase_ = 1;
        // The long is boxed into value_, and getLong unboxes it only while the case is 1.
        this.value_ = value_;
    }

    public final void setBoolean(final boolean b) {
        valueCase_ = 2;
        value_ = b;
    }

    public final void setDouble(final double value_) {
        valueCase_ = 3;
        this.value_ = value_;
    }

    public final void setString(final String s) {
        // getClass serves as a null check: a null string throws before the case changes, so the
        // old value survives.
        s.getClass();
        valueCase_ = 4;
        value_ = s;
    }

    public final void setBytes(final ByteSequence bytes) {
        bytes.getClass();
        valueCase_ = 5;
        value_ = bytes;
    }

    public final int getValueCase() {
        // Cases 1 to 5 are reported as stored, but an unset value (0) reports 6, and any other
        // stored number reports 0.
        switch (valueCase_) {
            default: {
                return 0;
            }
            case 5: {
                return 5;
            }
            case 4: {
                return 4;
            }
            case 3: {
                return 3;
            }
            case 2: {
                return 2;
            }
            case 1: {
                return 1;
            }
            case 0: {
                return 6;
            }
        }
    }

    @Override
    public final Object dynamicMethod(final int n) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                MessageParser protoParser;
                // Lazily built parser with the same double-checked locking on the volatile PARSER
                // field.
                if ((protoParser = ValueMessage.PARSER) == null) {
                    synchronized (ValueMessage.class) {
                        if ((protoParser = ValueMessage.PARSER) == null) {
                            protoParser = new ProtoParser(ValueMessage.DEFAULT_INSTANCE);
                            ValueMessage.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            case 5: {
                return ValueMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ValueMessageBuilder(ValueMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ValueMessage();
            }
            case 2: {
                final Object[] array = {
                        "", "", "", ""
                };
                return new RawMessageInfo(ValueMessage.DEFAULT_INSTANCE, "", array);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public final String getName() {
        return name_;
    }

    public final long getLong() {
        // After setDouble(2.5), getLong returns 0 rather than converting the value.
        if (valueCase_ == 1) {
            return (long) value_;
        }
        return 0L;
    }

    public final boolean getBoolean() {
        if (valueCase_ == 2) {
            return (boolean) value_;
        }
        return false;
    }

    public final double getDouble() {
        if (valueCase_ == 3) {
            return (double) value_;
        }
        return 0.0;
    }

    public final String getString() {
        if (valueCase_ == 4) {
            return (String) value_;
        }
        return "";
    }

    public final LiteralBytes getBytes() {
        LiteralBytes bytes;
        // The cast needs setBytes to have been given a LiteralBytes; an unset or other-typed value
        // yields the EMPTY constant instead.
        if (valueCase_ == 5) {
            bytes = (LiteralBytes) value_;
        } else {
            bytes = LiteralBytes.EMPTY;
        }
        return bytes;
    }

    public final void setName(final String str) {
        str.getClass();
        // Bit 0 of bitField0_ marks the name as explicitly set, separately from its value.
        bitField0_ |= 0x1;
        name_ = str;
    }
}
