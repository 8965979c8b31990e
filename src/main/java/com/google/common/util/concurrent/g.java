/*
 * A Runnable holding two objects whose roles depend on the kind byte. Kind 0 passes d as an
 * AggregateFuture and f as an ImmutableCollection to AggregateFuture.b. Any other kind passes f as
 * a ClosingFuture.ValueAndCloserConsumer first and d as a ClosingFuture.State second to
 * ClosingFuture.State.b.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableCollection;

public final class g implements Runnable {
    public final byte c;
    public final Object d;
    public final Object f;

    public g(Object value, Object other, byte kind) {
        this.c = kind;
        this.d = value;
        this.f = other;
    }

    @Override
    public void run() {
        switch (c) {
            case 0:
                AggregateFuture.b((AggregateFuture) d, (ImmutableCollection) f);
                return;
            default:
                ClosingFuture.ValueAndCloserConsumer consumer = (ClosingFuture.ValueAndCloserConsumer) f;
                ClosingFuture.State.b(consumer, (ClosingFuture.State) this.d);
        }
    }
}
