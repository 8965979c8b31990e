package unnamed;

/**
 * Implementations decide from the tag's major version and a frame's id characters whether the frame
 * is read.
 */
public interface RangeFilter {
    public abstract boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
