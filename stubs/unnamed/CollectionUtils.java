// Stand-in for a renamed Kotlin internal that MainDispatcherLoader names: a sequence as an Iterable.
package unnamed;

public final class CollectionUtils {

    public static Iterable toIterable(IteratorWrapper sequence) {
        return () -> sequence.iterator;
    }
}
