package unnamed;

import android.os.Bundle;

/**
 * Ties one string key (held in owner) to a StateRegistry (held in key) across lifecycle events. On
 * start it registers the callback and parser pair under that key, then delivers any pending value.
 * It then parses and delivers a saved bundle entry. On stop it unregisters the pair, and on
 * destroy it releases the key.
 */
public final class RestorableStateObserver implements Handler2 {
    public final StateRegistry key;
    public final String owner;
    public final StateCallback variable;
    public final ResultAnalysisHelper form;

    public RestorableStateObserver(StateRegistry registry, String key, StateCallback variable, ResultAnalysisHelper form) {
        this.key = registry;
        this.owner = key;
        this.variable = variable;
        this.form = form;
    }

    @Override
    public final void handle(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        if (LifecycleEvent.ON_START == event) {
            StateRegistry key = this.key;
            Bundle bundle = key.savedState;
            key.observers.put(this.owner, new SessionPair(this.variable, this.form));
            // The pending value is removed before delivery, so each one is delivered at most once.
            if (key.pending.containsKey(this.owner)) {
                Object obj = key.pending.get(this.owner);
                key.pending.remove(this.owner);
                this.variable.deliver(obj);
            }
            SavedEntry entry = (SavedEntry) UrlUtils.readEntry(this.owner, bundle);
            if (entry != null) {
                // The saved entry is removed from the bundle before it is parsed and delivered, so
                // a later start does not deliver it again.
                bundle.remove(this.owner);
                this.variable.deliver(this.form.parseResult(entry.intent, entry.position));
            }
        } else if (LifecycleEvent.ON_STOP == event) {
            this.key.observers.remove(this.owner);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            this.key.release(this.owner);
        }

    }
}
