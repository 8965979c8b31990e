/*
 * OutputSink whose behaviour depends on kind: kind 0 rejects every call with
 * UnsupportedOperationException, while any other kind ignores onStart and onEvent and returns a
 * new TrackOutputImpl from each createSession call.
 */
package unnamed;

public final class StubListener implements OutputSink {
    public final byte kind;

    public StubListener(byte kind) {
        this.kind = kind;
    }

    private void clearState() {
    }

    private void handleEvent(ExtractorContext event) {
    }

    @Override
    public final void onStart() {
        if (kind == 0) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final TrackOutput createSession(int type, int level) {
        if (kind == 0) {
            throw new UnsupportedOperationException();
        }
        return new TrackOutputImpl();
    }

    @Override
    public final void onEvent(ExtractorContext event) {
        if (kind == 0) {
            throw new UnsupportedOperationException();
        }
    }
}
