/*
 * A Runnable that casts one captured object by its kind byte and hands it to a single static
 * method. Kind 0 gives an AbstractExecutionThreadService$1, kind 1 a ClosingFuture.State and kind
 * 2 a JdkFutureAdapters.ListenableFutureAdapter. Any higher kind gives a Callable passed to
 * WrappingExecutorService.a. The kind must agree with the object's type, or run throws
 * ClassCastException.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class b implements Runnable {
    public final byte c;
    public final Object d;

    public b(Object value, byte kind) {
        this.c = kind;
        this.d = value;
    }

    @Override
    public void run() {
        switch (this.c) {
            case 0:
                AbstractExecutionThreadService$1.b((AbstractExecutionThreadService$1)this.d);
                break;
            case 1:
                ClosingFuture.State.a((ClosingFuture.State)this.d);
                break;
            case 2:
                JdkFutureAdapters.ListenableFutureAdapter.K((JdkFutureAdapters.ListenableFutureAdapter)this.d);
                break;
            default:
                WrappingExecutorService.a((Callable)this.d);
        }
    }
}
