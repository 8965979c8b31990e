package unnamed;

/**
 * Parses one sample of subtitle data into timed cues handed to the consumer.
 */
public interface DataCallback {
    void parseMp4Cues(byte[] bytes, int offset, int size, OutputOptions output, CueConsumer consumer);
}
