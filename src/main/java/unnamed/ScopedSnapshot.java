/*
 * Bundles a UUID, a WorkManager WorkSpec and an insertion-ordered set; the final fields keep the
 * references passed in.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class ScopedSnapshot {
    public final UUID uuid;
    public final WorkSpec payload;
    public final LinkedHashSet entries;

    public ScopedSnapshot(UUID uUID, WorkSpec workSpec, LinkedHashSet linkedHashSet) {
        this.uuid = uUID;
        this.payload = workSpec;
        this.entries = linkedHashSet;
    }
}
