/*
 * Implements several two-argument folds, chosen by kind, that combine an accumulator with a
 * context element. The folds join element strings with commas, merge an element into a context
 * while keeping an interceptor outermost, add elements, count thread-local elements, find the
 * first thread-local element, and install thread-local values into a ThreadState while saving the
 * old ones. Each case casts its arguments to fixed types, so the kind must match the accumulator
 * and element the caller passes.
 */
package unnamed;

public final class CombineOperation implements BinaryFunction {
    public final byte kind;
    public CombineOperation(byte kind) { this.kind = kind; }

    @Override public final Object apply(Object first, Object second) {
        switch (kind) {
            // Builds a comma list: accumulator "" with element A gives A's string, then that
            // string with element B gives "A, B".
            case 0: return ((String)first).length() == 0 ? ((ContextElement)second).toString() : ((String)first) + ", " + second.toString();
            case 1: {
                final Context4 left = (Context4)first;
                final ContextElement element = (ContextElement)second;
                Context4 result = element;
                // Any element already under the same key is removed, so the new element replaces
                // it.
                final Context4 rest = left.minusKey(element.getKey());

                final Context4 context = EmptyContext.INSTANCE;
                // moves the interceptor, if any, to the outside of the combined context
                if (rest != context) {
                    final ContextInterceptor interceptor = (ContextInterceptor) rest.get(ChunkEncoder.KEY);
                    // Without an interceptor, the new element sits on the left of the remaining
                    // context.
                    if (interceptor == null) result = new JoinedContext(element, rest);
                    else {
                        final Context4 withoutInterceptor = rest.minusKey(ChunkEncoder.KEY);
                        // If removing the interceptor leaves the empty context, the result is
                        // interceptor joined with the element; otherwise the interceptor wraps the
                        // element joined with the rest.
                        result = withoutInterceptor == context ? new JoinedContext(interceptor, element) : new JoinedContext(interceptor, new JoinedContext(element, withoutInterceptor));
                    }
                }
                return result;
            }

            case 2: return ((Context4)first).plus(((ContextElement)second));
            case 3: return ((Context4)first).plus((ContextElement)second);
            // Kind 4 returns the accumulator unchanged; kind 5 adds one to an Integer accumulator.
            case 4: return first; case 5: return ((int)first) + 1; case 6:
            if (((ContextElement)second) instanceof ThreadLocalElement) {
                // A non-Integer accumulator counts as 1, so it yields 2; accumulator 0 returns the
                // element itself, and accumulator 2 gives 3.
                final int count = first instanceof Integer ? (Integer) first : 1; return count == 0 ? second : count + 1; }
            else return first;

            // Keeps the first thread-local found: a non-null accumulator always wins over the
            // current element.
            case 7: return (ThreadLocalElement)first != null ? first : ((ContextElement)second) instanceof ThreadLocalElement ? ((ContextElement)second) : null;
            default:
                final ThreadState state = (ThreadState)first;
                final ContextElement element2 = (ContextElement)second;
                // The current thread-local value is captured before being overwritten with the
                // element's value.
                if (element2 instanceof ThreadLocalElement) { final ThreadLocalElement threadLocalElement = (ThreadLocalElement)element2; final Object oldValue = threadLocalElement.threadLocal.get();
                    threadLocalElement.threadLocal.set(threadLocalElement.value);
                    // The old value and its element are stored at the same index, pairing them,
                    // and index then advances; the arrays must have room for every thread-local
                    // element.
                    int index = state.index;
                    state.values[index] = oldValue;
                    state.elements[index] = threadLocalElement;
                    ++state.index;
                }

                return state;
        }
    }
}
