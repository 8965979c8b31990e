package unnamed;

/**
 * A {@link Provider} that forwards to a delegate assigned after construction.
 */
public final class LazySupplier implements Provider {
	public static final Initializer INITIALIZER = new Initializer((byte) 28);
	public static final EmptyInitializer EMPTY_INITIALIZER = new EmptyInitializer((byte) 6);

	public Initializer initializer;
	public volatile Provider delegate;

	@Override
	public final Object get() {
		// Throws NullPointerException until delegate is assigned. volatile makes the assignment
		// visible across threads.
		return this.delegate.get();
	}
}
