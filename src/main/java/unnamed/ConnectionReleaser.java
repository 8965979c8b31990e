package unnamed;

/**
 * Releases a service connection: either drops one reference and unbinds once none remain,
 * or unlinks the death recipient of a bound service.
 */
public final class ConnectionReleaser extends AbstractCallback {

    /**
     * Selects the branch in release(): 0 treats target as a ServiceSession, any other value treats
     * it as a MultiServiceConnection.
     */
    public final byte kind;
    public final Object target;

    public ConnectionReleaser(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 releases a {@link ServiceSession}; any other kind unlinks the death recipient
     * of the session held by a {@link MultiServiceConnection}.
     */
    @Override  // unnamed.AbstractCallback
    public final void release() {
        switch (kind) {
            case 0:
                final ServiceSession serviceSession = (ServiceSession) target;
                synchronized (serviceSession.lock) {
                    // The short-circuit skips the decrement when the count is already zero or
                    // below, so a surplus release still unbinds without pushing the count further
                    // negative.
                    if (serviceSession.refCount.get() <= 0 || serviceSession.refCount.decrementAndGet() <= 0) {
                        // No other ongoing requests depend on this service, so disconnect.
                        if (serviceSession.binder != null) {
                            serviceSession.logger.log("Unbind from service.");
                            serviceSession.context.unbindService(serviceSession.connection);
                            serviceSession.bound = false;
                            serviceSession.binder = null;
                            serviceSession.connection = null;
                        }
                        serviceSession.release();
                    } else {
                        serviceSession.logger.log("Leaving the connection open for other ongoing calls.");
                    }
                }
                break;
            default:
                // This branch runs without holding the session lock, unlike kind 0.
                MultiServiceConnection rscConnection = (MultiServiceConnection) target;
                final ServiceSession serviceSession2 = (ServiceSession) rscConnection.target;
                serviceSession2.logger.log("unlinkToDeath");
                ((ServiceBinder) serviceSession2.binder).handle.unlinkToDeath(serviceSession2.deathRecipient, 0);
                serviceSession2.binder = null;
                serviceSession2.bound = false;
                break;
        }
    }
}
