/*
 * Links a PlayerCore to its listeners: onResult pushes the owner's currentValue to one
 * PlayerListener, and onPairEvent applies a new int value by messaging the worker and notifying
 * the listener set.
 */
package unnamed;

public final class OwnerCallback implements ResultCallback3 {
    public final PlayerCore owner;

    public OwnerCallback(PlayerCore owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object listenerObject) {
        PlayerListener listener = (PlayerListener) listenerObject;
        int value = this.owner.currentValue;
        listener.onValueChanged(value);
    }

    public final void onPairEvent(Object key, Object newValue) {
        // key is ignored; newValue must be a non-null Integer, since unboxing null throws
        // NullPointerException.
        int value = (Integer) newValue;
        PlayerCore player = this.owner;
        player.checkThread();
        player.worker.handler.createMessage(40, value, 0).send();
        player.listenerSet.sendEvent(21, new IntFieldSetter((byte) 2, value));
    }
}
