/*
 * BinaryFunction whose behaviour is chosen by kind. Kind 0 folds over context elements, counting
 * those that match the element under the same key in the stored StateHolder's context. For the
 * root key it also checks that the emission comes from the collecting job. Any other kind finds
 * the next occurrence of any of the stored chars in a sequence, starting from a given index.
 */
package unnamed;

import java.io.Serializable;

public final class FoldFunction implements BinaryFunction {
    public final byte kind;
    public final Serializable predicate;

    public FoldFunction(Serializable serializable, byte b) {
        this.kind = b;
        this.predicate = serializable;
    }

    @Override // unnamed.BinaryFunction
    public final Object apply(Object obj, Object obj2) {
        KeyValuePair keyValuePair;
        switch (this.kind) {
            case 0:
                StateHolder stateHolder = (StateHolder) this.predicate;
                int intValue = (Integer) obj;
                ContextElement element = (ContextElement) obj2;
                ContextKey key = element.getKey();
                ContextElement contextElement = stateHolder.context.lookup(key);
                // For the root key the two elements need not be identical. Instead, the emitter's
                // job chain must lead to the collecting job.
                if (key == ChunkEncoder.ROOT_KEY) {
                    ow0 job = (ow0) contextElement;
                    ow0 emitterJob = (ow0) element;
                    // Walk up through delegating sinks until the collecting job or a foreign job is reached
                    while (emitterJob != null && emitterJob != job && (emitterJob instanceof DelegatingSink)) {
                        // Reads the child link of emitterJob through Unsafe at offset ow0.c and
                        // steps to that link's parent. A null link ends the walk with null.
                        wo childJob = (wo) UnsafeAccess.UNSAFE.getObjectVolatile(emitterJob, ow0.c);
                        emitterJob = childJob != null ? childJob.getParent() : null;
                    }
                    if (emitterJob != job) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
                        sb.append(emitterJob);
                        sb.append(", expected child of ");
                        sb.append(job);
                        sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        throw new IllegalStateException(sb.toString().toString());
                    }
                    // If the collecting job is null and the walk also ended at null, the check
                    // passes but nothing is added to the count.
                    return job != null ? Integer.valueOf(intValue + 1) : Integer.valueOf(intValue);
                }
                // A mismatch yields Integer.MIN_VALUE, which stays negative after later
                // increments. For example, 3 matches and then a mismatch give MIN_VALUE, and one
                // more match gives MIN_VALUE + 1.
                return element != contextElement ? Integer.MIN_VALUE : Integer.valueOf(intValue + 1);
            default:
                char[] chars = (char[]) this.predicate;
                CharSequence charSequence = (CharSequence) obj;
                int intValue2 = (Integer) obj2;
                int indexOfChars = Strings.indexOfChars(charSequence, chars, intValue2, false);
                if (indexOfChars < 0) {
                    keyValuePair = null;
                } else {
                    // A hit pairs the found index with 1; when no char is found the result is
                    // null.
                    keyValuePair = new KeyValuePair(Integer.valueOf(indexOfChars), 1);
                }
                return keyValuePair;
        }
    }
}
