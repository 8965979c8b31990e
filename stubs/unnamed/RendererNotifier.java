// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Tells a video sink that its first frame was rendered (kind 0) or that a frame was dropped (kind 1). */
public final class RendererNotifier implements Runnable {
    public final ActionModeListener sink;
    public final byte kind;

    public RendererNotifier(ActionModeListener sink, byte kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SinkState state = (SinkState) this.sink.sink;
        if (this.kind == 0) {
            state.firstFrameRendered = true;
        } else {
            state.droppedFrames++;
        }
    }
}
