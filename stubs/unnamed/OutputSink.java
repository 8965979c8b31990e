// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Where an extractor's sessions (tracks) and events go: start, one output per session, then events. */
public interface OutputSink {
    void onStart();

    TrackOutput createSession(int type, int level);

    void onEvent(ExtractorContext event);
}
