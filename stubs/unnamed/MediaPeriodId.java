// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Objects;

/** Identifies a media period: its period uid, window sequence number and, for ads, group and index. */
public final class MediaPeriodId {
    public final Object periodUid;
    /**
     * The uid and sequenceNumber fields only repeat periodUid and windowSequenceNumber in this
     * stub; ExoPlayer's MediaPeriodId has no such fields.
     */
    public final Object uid;
    public final long windowSequenceNumber;
    public final long sequenceNumber;
    public final int adGroupIndex;
    public final int adIndex;
    public final int nextAdGroupIndex;

    public MediaPeriodId(Object periodUid) {
        this(periodUid, -1, -1, -1L, -1);
    }

    public MediaPeriodId(long windowSequenceNumber, Object periodUid) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public MediaPeriodId(Object periodUid, int nextAdGroupIndex, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndex, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.uid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
        this.windowSequenceNumber = windowSequenceNumber;
        this.sequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public final boolean isAd() {
        return this.adGroupIndex != -1;
    }

    public final MediaPeriodId copyWithUid(Object newPeriodUid) {
        if (Objects.equals(this.periodUid, newPeriodUid)) {
            return this;
        }
        return new MediaPeriodId(newPeriodUid, this.adGroupIndex, this.adIndex, this.windowSequenceNumber, this.nextAdGroupIndex);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId other = (MediaPeriodId) obj;
        return Objects.equals(this.periodUid, other.periodUid) && this.adGroupIndex == other.adGroupIndex && this.adIndex == other.adIndex && this.windowSequenceNumber == other.windowSequenceNumber && this.nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.periodUid, this.adGroupIndex, this.adIndex, this.windowSequenceNumber, this.nextAdGroupIndex);
    }
}
