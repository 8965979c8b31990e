/*
 * Wraps another supplier and acts on the kind byte. Kind 0 unwraps the Optional it returns into a
 * CachedValue or null. Any other kind uses the executor it returns to schedule the tick task 10
 * seconds out, and returns that future.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.TimeUnit;

public final class DelegatingSupplier implements Supplier {
	public final byte kind;
	public final Supplier delegate;

	public DelegatingSupplier(Supplier supplier, byte b) {
		this.kind = b;
		this.delegate = supplier;
	}

	@Override
	public final Object get() {
		byte b = this.kind;
		Supplier supplier = this.delegate;
		switch (b) {
			case 0:
				Object obj = Markers.EMPTY;
				return (CachedValue) ((Optional) supplier.get()).orNull();
			default:
				return Preconditions.checkNotNull((ListeningScheduledExecutorService) supplier.get()).schedule(ScheduledTasks.TICK_TASK, 10000L, TimeUnit.MILLISECONDS);
		}
	}
}
