package unnamed;

/**
 * How parsed cues are handed out: from startTimeUs on, and whether cues before it are output too.
 */
public final class OutputOptions {
    public static final OutputOptions ALL = new OutputOptions(-9223372036854775807L, false);

    public final long startTimeUs;
    public final boolean outputAllCues;

    public OutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
