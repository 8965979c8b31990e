// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * A video sink's state: where listener calls run, the buffers waiting, the surface, the frame
 * listener, and whether the first frame was rendered and how many were dropped.
 */
public final class SinkState {
    public final Executor executor;
    public final Queue pendingBuffers = new ArrayDeque();
    public Object outputSurface;
    public FrameSink frameListener;
    public boolean firstFrameRendered;
    public int droppedFrames;

    public SinkState(Executor executor) {
        this.executor = executor;
    }
}
