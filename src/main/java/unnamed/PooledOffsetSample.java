/*
 * Pooled decoder output that also answers segment-index queries by shifting a delegate index by
 * offset. Queries go in with offset subtracted and times come out with it added. With offset 1000,
 * getIndexForTime(5000) asks the delegate about 4000, and a delegate time of 300 is returned as
 * 1300. The kind set by the constructor decides where recycle returns the object.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.List;

public final class PooledOffsetSample extends DecoderBuffer implements SegmentIndex
{
    public final byte kind;
    public Object owner;

    public SegmentIndex delegate;
    public long offset;

    public PooledOffsetSample(final SampleDecoder owner) {
        super();
        this.kind = 1;
        this.owner = owner;
    }

    /** Kind 2: stands for an edit session as its listener's owner is told of it. */
    public PooledOffsetSample(final EditSession session) {
        super();
        this.kind = 2;
        this.owner = session;
    }

    public PooledOffsetSample() {
        super();
        this.kind = 0;
    }

    @Override
    public final int getIndexForTime(final long n) {
        // Every query needs a delegate; clear drops it, so a recycled sample throws until it is
        // given a new one.
        return Preconditions.checkNotNull(this.delegate).getIndexForTime(n - this.offset);
    }

    @Override
    public final long getTimeUs(final int n) {
        return Preconditions.checkNotNull(this.delegate).getTimeUs(n) + this.offset;
    }

    @Override
    public final List getSegments(final long n) {
        return Preconditions.checkNotNull(this.delegate).getSegments(n - this.offset);
    }

    @Override
    public final int getSegmentCount() {
        return Preconditions.checkNotNull(this.delegate).getSegmentCount();
    }

    /**
     * Resets the inherited buffer state and the delegate but leaves offset as it is.
     */
    @Override
    public final void clear() {
        this.flags = 0;
        this.timeUs = 0L;
        this.skipped = false;
        this.delegate = null;
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            default: {
                ((SampleDecoder)this.owner).releaseOutputBuffer(this);
                break;
            }
            // Kind 0 clears itself and rejoins the available list of the decoder reached through
            // the owner's target.
            case 0: {
                final BufferQueueDecoder decoder = (BufferQueueDecoder)((TaskRouter)this.owner).target;
                this.clear();
                decoder.availableBuffers.add(this);
                break;
            }
        }
    }
}
