// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Answers through the series it wraps unless a subclass overrides.
 */
public abstract class DelegatingSeries implements Series {
    public final Series delegate;

    public DelegatingSeries(Series delegate) {
        this.delegate = delegate;
    }

    @Override
    public TypedPair resolvePoints(long position) {
        return delegate.resolvePoints(position);
    }
}
