/*
 * A Runnable bound to an AbstractScheduledService.ServiceDelegate. It calls that class's static
 * method b for kind 0 and c for any other kind, and catches nothing either calls throw.
 */
package com.google.common.util.concurrent;

public final class e implements Runnable {
    public final byte c;
    public final AbstractScheduledService.ServiceDelegate d;

    public e(AbstractScheduledService.ServiceDelegate delegate, byte kind) {
        this.c = kind;
        this.d = delegate;
    }

    @Override
    public void run() {
        switch (c) {
            case 0:
                AbstractScheduledService.ServiceDelegate.b(d);
                return;
            default:
                AbstractScheduledService.ServiceDelegate.c(d);
        }
    }
}
