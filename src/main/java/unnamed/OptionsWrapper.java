/*
 * Sets single boolean flags on the ClientFlags message held by the BaseEncoder base class. Each
 * setter calls ensureMutable first and only then casts message and writes its flag, so that call
 * must stay before the write.
 */
package unnamed;

public final class OptionsWrapper extends BaseEncoder {

    /**
     * The number in each setter's name does not follow declaration order; this one sets the debug
     * flag.
     */
    public final void setOptionThree(boolean enabled) {
        ensureMutable();
        ((ClientFlags) message).setDebugEnabled(enabled);
    }

    public final void setOptionSeven(boolean enabled) {
        ensureMutable();
        ((ClientFlags) message).setReportMetrics(enabled);
    }

    public final void setOptionTwo(boolean enabled) {
        ensureMutable();
        ((ClientFlags) message).setSendEnabled(enabled);
    }

    public final void setOptionFive(boolean enabled) {
        ensureMutable();
        ((ClientFlags) message).setCrashReporting(enabled);
    }

    public final void setOptionFour(boolean enabled) {
        ensureMutable();
        ((ClientFlags) message).setVerbose(enabled);
    }

    public final void setOptionSix(boolean enabled) {
        ensureMutable();
        ((ClientFlags) message).setAnrEnabled(enabled);
    }

    public final void setOptionOne(boolean enabled) {
        ensureMutable();
        ((ClientFlags) message).setCollectEnabled(enabled);
    }

    public OptionsWrapper(MessageDefaults defaults) {
        super(defaults);
    }
}
