// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A seek point: a time (key, in microseconds) and the byte position it starts at.
 */
public final class SeekPosition {
    public final long key;
    public final long position;

    public SeekPosition(long key, long position) {
        this.key = key;
        this.position = position;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SeekPosition.class != object.getClass()) {
            return false;
        }
        SeekPosition other = (SeekPosition) object;
        return key == other.key && position == other.position;
    }

    @Override
    public int hashCode() {
        return (int) key * 31 + (int) position;
    }

    @Override
    public String toString() {
        return "[timeUs=" + key + ", position=" + position + "]";
    }
}
