// Stand-in for a renamed kotlin internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * What made a ConcatIterator; the iterator keeps nothing of it.
 */
public interface SequenceOwner {
}
