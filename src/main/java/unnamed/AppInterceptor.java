package unnamed;

/**
 * Makes a new set of extractors, one for each container format to try.
 */
public interface AppInterceptor {
    MediaExtractor[] createExtractors();
}
