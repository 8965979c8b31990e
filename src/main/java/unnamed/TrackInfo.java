/*
 * Message with four optional fields, whose presence bitField records: title 1, enabled 2,
 * description 4, timestamp 8. The static block creates and registers one default instance, which
 * backs newBuilder, the parser and the operations dynamicMethod serves by number.
 */
package unnamed;

public final class TrackInfo extends GeneratedMessage {
	private int bitField;
	private String title = "";
	private boolean enabled;
	private String description = "";
	private long timestampMicros;
	private static final TrackInfo DEFAULT_INSTANCE;
	/**
	 * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser.
	 */
	private static volatile MessageParser PARSER;

	static {
		DEFAULT_INSTANCE = new TrackInfo();
		GeneratedMessage.registerDefaultInstance(TrackInfo.class, DEFAULT_INSTANCE);
	}

	public static TrackInfoBuilder newBuilder() {
		return (TrackInfoBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	// Serves the generated-message operations selected by index.
	@Override
	public final Object dynamicMethod(int method) {
		// Number 1 returns byte 1, 3 the message info, 4 a new instance, 5 a builder, 6 the
		// default instance and 7 the shared parser; others, including 2, throw
		// NullPointerException.
		switch (method - 1) {
			case 0: {
                return (byte) 1;
            } case 2: {
                Object[] objects = new Object[5];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE,
                						  "",
                						  objects);
            } case 3: {
                return new TrackInfo();
            } case 4: {
                return new TrackInfoBuilder(DEFAULT_INSTANCE);
            } case 5: {
                return DEFAULT_INSTANCE;
            } case 6: {
            	MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TrackInfo.class) {
                        // Read again under the lock so racing threads create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
			default:
            throw null;
		}
	}


	public final void setEnabled() {
		// Always stores true; setTitle then setTimestampMicros leaves bitField at 9.
		this.bitField = this.bitField | 2;
		this.enabled = true;
	}
	public final void setDescription(String description) {
		this.bitField = this.bitField | 4;
		this.description = description;
	}
	public final void setTimestampMicros(long timestampMicros) {
		this.bitField = this.bitField | 8;
		this.timestampMicros = timestampMicros;
	}

	public final void setTitle(String title) {
		this.bitField = this.bitField | 1;
		this.title = title;
	}
}
