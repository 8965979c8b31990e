/*
 * A Supplier that builds a new lock on each get: a Striped.WeakSafeReadWriteLock for kind 0, and a
 * Striped.PaddedLock for any other kind.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class k implements Supplier {
    public final byte c;

    public k(byte kind) {
        this.c = kind;
    }

    @Override
    public Object get() {
        switch (c) {
            case 0:
                return new Striped.WeakSafeReadWriteLock();
            default:
                return new Striped.PaddedLock();
        }
    }
}
