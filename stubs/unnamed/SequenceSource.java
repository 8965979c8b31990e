// Stand-in for a renamed Kotlin sequence internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Iterator;

/** A sequence whose values come one after another from its producer, starting from a random seed. */
public final class SequenceSource implements Iterable {
    public final Object producer;

    public SequenceSource(Object producer) {
        this.producer = producer;
    }

    @Override
    public Iterator iterator() {
        return new ValueIterator(this);
    }
}
