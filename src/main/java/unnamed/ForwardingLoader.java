/*
 * Wraps another LoadableSource and passes every loading call straight to it: buffered and
 * next-load positions, the loading state, continueLoading and seeks. It also keeps a list supplied
 * at construction, which none of these methods read.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ForwardingLoader implements LoadableSource {
    public final LoadableSource delegate;
    public final ImmutableList items;

    public ForwardingLoader(LoadableSource source, List items) {
        delegate = source;
        // ImmutableList.copyOf takes a snapshot, so later edits to the caller's list are not seen
        // here, and it rejects null elements.
        this.items = ImmutableList.copyOf(items);
    }

    @Override
    public final long getBufferedPosition() {
        return (long)delegate.getBufferedPosition();
    }

    @Override
    public final boolean isLoading() {
        return delegate.isLoading();
    }

    @Override
    public final boolean continueLoading(LoadProgress progress) {
        return delegate.continueLoading(progress);
    }

    @Override
    public final long getNextLoadPosition() {
        return (long)delegate.getNextLoadPosition();
    }

    @Override
    public final void seekToPosition(long j) {
        delegate.seekToPosition(j);
    }
}
