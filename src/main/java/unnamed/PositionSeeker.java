package unnamed;

/**
 * Finds where in the input a timestamp lies; writeTerminator ends a seek.
 */
public interface PositionSeeker {
    SeekResult seekToPosition(ExtractorInput input, long timeUs);

    void writeTerminator();
}
