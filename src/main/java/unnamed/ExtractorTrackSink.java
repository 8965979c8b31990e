/*
 * Declares an interface that adds no members of its own to bc0.
 */
package unnamed;

public interface ExtractorTrackSink extends bc0 {
}
