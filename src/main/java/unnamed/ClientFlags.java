/*
 * Message type holding seven boolean client switches, built on the GeneratedMessage framework. A
 * static block registers one default instance, which newBuilder, the parser and dynamicMethod all
 * hang off. Each setter stores its value and also sets a presence bit in bitField0, so the bit
 * field records which flags were explicitly set, even to false. The getters only read the stored
 * booleans.
 */
package unnamed;

public final class ClientFlags extends GeneratedMessage {
    /**
     * Presence bits: collect 1, send 2, debug 4, verbose 8, crash reporting 16, ANR 32, report
     * metrics 64; no shown code clears them.
     */
    private int bitField0;
    private boolean collectEnabled;
    private boolean sendEnabled;
    private boolean debugEnabled;
    private boolean verbose;
    private boolean crashReporting;
    private boolean anrEnabled;
    private boolean reportMetrics;

    private static final ClientFlags DEFAULT_INSTANCE;
    /**
     * Created lazily on first request and published through this volatile field.
     */
    private static volatile MessageParser PARSER;

    public static ClientFlags getDefaultInstance() {
        return ClientFlags.DEFAULT_INSTANCE;
    }

    /**
     * The cast holds because dynamicMethod case 5 creates an OptionsWrapper around the default
     * instance.
     */
    public static OptionsWrapper newBuilder() {
        return (OptionsWrapper) ClientFlags.DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // Registration must run when the class loads so that the framework can find the default
        // instance by class.
        GeneratedMessage.registerDefaultInstance(ClientFlags.class, DEFAULT_INSTANCE = new ClientFlags());
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke) {
            default:
                // throw null raises a NullPointerException.
                throw null;
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                // Case 3 builds the message-info descriptor from the default instance and a fixed
                // object array.
                return new RawMessageInfo(ClientFlags.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 4:
                return new ClientFlags();
            case 5:
                return new OptionsWrapper(ClientFlags.DEFAULT_INSTANCE);
            case 6:
                return ClientFlags.DEFAULT_INSTANCE;
            case 7:
                MessageParser parser2;
                // Double-checked locking: the first check skips the lock once the parser exists,
                // and the second stops two threads from each creating one.
                if ((parser2 = ClientFlags.PARSER) == null)
                    synchronized (ClientFlags.class) {
                        if ((parser2 = ClientFlags.PARSER) == null) {
                            parser2 = new ProtoParser(ClientFlags.DEFAULT_INSTANCE);
                            ClientFlags.PARSER = parser2;
                        }
                    }
                return parser2;
        }
    }

    public final boolean getAnrEnabled() {
        return this.anrEnabled;
    }

    public final boolean getCollectEnabled() {
        return this.collectEnabled;
    }

    public final boolean getCrashReporting() {
        return this.crashReporting;
    }

    public final boolean getDebugEnabled() {
        return this.debugEnabled;
    }

    public final boolean getReportMetrics() {
        return this.reportMetrics;
    }

    public final boolean getSendEnabled() {
        return this.sendEnabled;
    }

    public final boolean getVerbose() {
        return this.verbose;
    }

    public final void setAnrEnabled(final boolean anrEnabled) {
        // Each setter follows the same pattern: set its own presence bit, then store the value.
        this.bitField0 |= 32;
        this.anrEnabled = anrEnabled;
    }

    public final void setCollectEnabled(final boolean collectEnabled) {
        this.bitField0 |= 1;
        this.collectEnabled = collectEnabled;
    }

    public final void setCrashReporting(final boolean crashReporting) {
        this.bitField0 |= 16;
        this.crashReporting = crashReporting;
    }

    public final void setDebugEnabled(final boolean debugEnabled) {
        this.bitField0 |= 4;
        this.debugEnabled = debugEnabled;
    }

    public final void setReportMetrics(final boolean reportMetrics) {
        this.bitField0 |= 64;
        this.reportMetrics = reportMetrics;
    }

    public final void setSendEnabled(final boolean sendEnabled) {
        this.bitField0 |= 2;
        this.sendEnabled = sendEnabled;
    }

    public final void setVerbose(final boolean verbose) {
        this.bitField0 |= 8;
        this.verbose = verbose;
    }
}
