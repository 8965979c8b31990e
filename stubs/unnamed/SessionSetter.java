// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The "video size changed" event: hands the new size to each listener that takes it. */
public final class SessionSetter implements EventDispatcher.Event {
    public final ScaledSize size;

    public SessionSetter(ScaledSize size) {
        this.size = size;
    }

    /** A listener told of the video's new size. */
    public interface SizeListener {
        void onVideoSizeChanged(ScaledSize size);
    }

    @Override
    public final void invoke(Object listener) {
        if (listener instanceof SizeListener) {
            ((SizeListener) listener).onVideoSizeChanged(this.size);
        }
    }
}
