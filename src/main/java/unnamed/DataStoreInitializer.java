/*
 * Serves as a data store hook whose behaviour the kind byte selects. With kind 0, invoke takes a
 * PrefException, logs it with the delegate's store name and the process id, and returns fresh
 * preferences. Any other kind takes a Context and returns a one-element list holding a
 * shared-preferences migration for the store with the delegate's name.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.util.LinkedHashSet;

public final class DataStoreInitializer implements DbFunction {
    /**
     * Chooses the branch in invoke: 0 selects the corruption handler and every other value selects
     * the migration list.
     */
    public final byte kind;
    public final DataStoreDelegate delegate;

    public DataStoreInitializer(DataStoreDelegate delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Here obj must be a PrefException; any other type fails with a ClassCastException at
            // the cast.
            case 0:
                // Corruption handler: log the failure and start again from empty preferences
                PrefException ex = (PrefException) obj;
                DataStoreDelegate store = this.delegate;
                Log.w(ReflectionFactory.getOrCreateKotlinClass(DataStoreDelegate.class).getSimpleName(),
                        "CorruptionException in " + store.name + " DataStore running in process " + Process.myPid(), ex);
                return new PrefMap(true);
            // Here obj must be a Context, because the cast below fails for any other type.
            default:
                // Migrations: move the shared preferences of the same name into the data store
                Context it = (Context) obj;
                String dataStoreName = this.delegate.name;
                LinkedHashSet allKeys = MigrationKeySet.allKeys;
                // A new condition and action are built on each call, so no migration state is
                // carried between invocations.
                OperatorStage condition = new OperatorStage(allKeys, null, (byte) 3);
                PrefsSnapshotFilter action = new PrefsSnapshotFilter(3, null);
                LinkedHashSet keys = ObserverRegistry.registry;
                return AtomicHelper.listOf(new SharedPrefsMigration(it, dataStoreName, keys, condition, action));
        }
    }
}
