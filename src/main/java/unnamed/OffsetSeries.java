/*
 * Series that shifts the positions returned by a source series by an offset, keeping their keys
 * unchanged; the interval series goes to the delegating parent.
 */
package unnamed;

public final class OffsetSeries extends DelegatingSeries {
    public final OffsetHolder offset;
    public final Series source;

    public OffsetSeries(OffsetHolder axis, Series interval, Series source) {
        super(interval);
        this.offset = axis;
        this.source = source;
    }

    @Override
    public final TypedPair resolvePoints(long gridOffset) {
        TypedPair sublist = this.source.resolvePoints(gridOffset);
        SeekPosition start = sublist.first;

        // The offset is read on each call, so a change to the holder affects later results. For
        // example, positions 100 and 250 with offset 40 become 140 and 290.
        long axisOffset = this.offset.value;
        long newStart = start.position + axisOffset;
        return new TypedPair(new SeekPosition(start.key, newStart), new SeekPosition(sublist.second.key, sublist.second.position + axisOffset));
    }
}
