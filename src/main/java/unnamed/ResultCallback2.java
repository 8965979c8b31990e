/*
 * Routes one delivered value by kind. Kind 0 hands a LoadResult to a TypedHolder2, and kind 1 fans
 * a LoadResult out to each callback waiting under a String key in PendingRequests. Any other kind
 * passes a Descriptor, together with a ListSink over a new list, to a TypedHolder.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultCallback2 implements ConsumerCallback {
    /**
     * Decides both how accept casts its argument and what type target must be; a mismatch fails
     * with ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public ResultCallback2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.ConsumerCallback
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LoadResult result = (LoadResult) obj;
                if (result == null) {
                    // A null result is replaced by LoadResult(-3), so the holder never receives
                    // null.
                    result = new LoadResult(-3);
                }
                ((TypedHolder2) this.target).onResult(result);
                return;
            case 1:
                final LoadResult loadResult = (LoadResult) obj;
                Object lock = PendingRequests.lock;
                ArrayList arrayList;
                synchronized (lock) {
                    arrayList = (ArrayList) PendingRequests.pending.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    // Get and remove happen under one lock, so each waiting list is taken by one
                    // delivery only.
                    PendingRequests.pending.remove((String) this.target);
                }
                // Callbacks run outside the lock
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ConsumerCallback) arrayList.get(i)).accept(loadResult);
                }
                return;
            default:
                final Descriptor descriptor = (Descriptor) obj;
                final ArrayList arrayList2 = new ArrayList();
                new ArrayList();
                final ListSink listSink = new ListSink(arrayList2);
                ((TypedHolder) this.target).collect(descriptor, listSink);
                return;
        }
    }
}
