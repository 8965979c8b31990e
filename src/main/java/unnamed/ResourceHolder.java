package unnamed;

/** The extractor and the source it reads, held while media loads. */
public final class ResourceHolder {
    public ExtractorHandle extractor;
    public Object source;
}
