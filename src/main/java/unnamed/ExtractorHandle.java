package unnamed;

/** A media extractor that holds resources until released. */
public interface ExtractorHandle {
    void release();
}
