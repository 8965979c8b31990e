// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** Kind 0 (the only one built): marks its timer updated at the host clock's time. */
public final class TimerCallback implements Runnable {
    public final UpdateTimer timer;
    public final ControllerHost host;
    public final byte kind;

    public TimerCallback(UpdateTimer timer, ControllerHost host, byte kind) {
        this.timer = timer;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.timer.lastUpdateMs = this.host.clock.elapsedRealtime();
    }
}
