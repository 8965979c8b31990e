/*
 * A Supplier bound to an AbstractService. For kind 0 it casts the service to
 * AbstractExecutionThreadService$1, and for any other kind to
 * AbstractScheduledService.ServiceDelegate. It then returns what that class's static method
 * returns.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class a implements Supplier {
    public final byte c;
    public final AbstractService d;

    public a(AbstractService service, byte kind) {
        this.c = kind;
        this.d = service;
    }

    @Override
    public Object get() {
        switch (c) {
            case 0:
                return AbstractExecutionThreadService$1.a((AbstractExecutionThreadService$1) d);
            default:
                return AbstractScheduledService.ServiceDelegate.a((AbstractScheduledService.ServiceDelegate) d);
        }
    }
}
