/*
 * A Runnable bound to an AbstractIdleService.DelegateService. It calls that class's static method
 * b for kind 0 and its static method a for any other kind.
 */
package com.google.common.util.concurrent;

public final class d implements Runnable {
    public final byte c;
    public final AbstractIdleService.DelegateService d;

    public d(AbstractIdleService.DelegateService service, byte kind) {
        this.c = kind;
        this.d = service;
    }

    @Override
    public void run() {
        switch (c) {
            case 0:
                AbstractIdleService.DelegateService.b(d);
                return;
            default:
                AbstractIdleService.DelegateService.a(d);
        }
    }
}
