package unnamed;

/** Receives the cues parsed from one sample, with their timing. */
public interface CueConsumer {
    void accept(TimedChunk chunk);
}
