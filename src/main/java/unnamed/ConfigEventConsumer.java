/*
 * Consumer that handles a configuration change (kind 0) or an Intent (any other kind) by calling
 * the owner's dispatcher.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class ConfigEventConsumer implements ConsumerCallback {
    public final byte kind;
    public final ComponentOwner owner;

    public ConfigEventConsumer(ComponentOwner instance, byte kind) {
        this.kind = kind;
        this.owner = instance;
    }

    @Override
    public final void accept(Object eventData) {
        ComponentOwner owner = this.owner;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the event is not a Configuration; the
                // Intent cast below behaves the same way.
                Configuration cfg = (Configuration) eventData;
                owner.dispatcher.dispatch();
                break;

            default:
                Intent intent = (Intent) eventData;
                owner.dispatcher.dispatch();
                break;
        }
    }
}
