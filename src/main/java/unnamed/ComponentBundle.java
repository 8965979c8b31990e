/*
 * Holds providers and stores as public fields that are filled from outside. Closing the bundle
 * closes the Scheduler2 returned by closeableHolder, so that holder must be set, and must yield a
 * Scheduler2, before close is called.
 */
package unnamed;

import java.io.Closeable;

public final class ComponentBundle implements Closeable {
    public Provider closeableHolder;
    public Provider firstHolder;
    public TaggedWrapper dataStore;
    public Provider thirdHolder;
    public ObjectProvider sessionStore;
    public Provider secondHolder;
    public ValueProvider defaultConfigProvider;
    public TaggedWrapper store;
    public ValueProvider databaseProvider;
    public StoreSlot storeSlot;
    public ValueProvider preferenceProvider;
    public ValueProvider appSetupProvider;



    @Override
    public final void close() {
        ((Scheduler2) this.closeableHolder.get()).close();
    }
}
