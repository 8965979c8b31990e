/*
 * Delivers one value to a fused consumer, with its state kept in the inherited atomic int. isEmpty
 * is false and poll yields the value only in state 16. Polling or clear moves it to 32, cancel
 * sets 4 and requestFusion sets 8.
 */
package unnamed;

/**Subscription holding a single value*/
public final class SingleItemSubscription extends AtomicStateBase {
	public Object value;
	public final EventObserver actual;

	public SingleItemSubscription(EventObserver actual) {
		this.actual = actual;
	}

	@Override
	public final void cancel() {
		set(4);
		value = null;
	}

	@Override
	public final int requestFusion() {
		lazySet(8);
		return 2;
	}

	@Override
	public final void clear() {
		lazySet(32);
		value = null;
	}

	@Override
	public final boolean isEmpty() {
		return get() != 16;
	}

	@Override
	public final Object poll() {
		// In any other state poll returns null; on success the value field is cleared so it is
		// handed out once.
		if (get() == 16) {
			Object result = value;
			value = null;
			lazySet(32);
			return result;
		}
		return null;
	}
}
