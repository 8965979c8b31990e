/*
 * A Runnable for one of two indexed callbacks, and the constructor used fixes the kind. Kind 0
 * passes an AggregateFuture, an index and a single ListenableFuture to AggregateFuture.c. Kind 1
 * passes a Futures.InCompletionOrderState, an ImmutableList and an index to Futures.a. Both kinds
 * share fields f, g and d, so g holds a single future in one case and a list in the other.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class f implements Runnable {
    public final byte c;
    public final Object f;
    public final int d;
    public final Object g;

    public f(AggregateFuture future, int index, ListenableFuture futures) {
        c = 0;
        this.f = future;
        this.d = index;
        this.g = futures;
    }

    /**
     * This constructor takes the list before the index, the reverse of the first constructor; run
     * reads the fields, not the parameter order.
     */
    public f(Futures.InCompletionOrderState future, ImmutableList futures, int index) {
        c = 1;
        this.f = future;
        this.g = futures;
        this.d = index;
    }

    @Override
    public void run() {
        final byte kind = this.c;
        final int index = this.d;
        final Object futures = this.g;
        final Object future = this.f;

        switch (kind) {
            case 0:
                AggregateFuture.c((AggregateFuture) future, index, (ListenableFuture) futures);
                break;
            default:
                Futures.a((Futures.InCompletionOrderState) future, (ImmutableList) futures, index);
        }
    }
}
