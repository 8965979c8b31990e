/*
 * Context element that pairs a value with the ThreadLocal it belongs to, keyed by a ThreadLocalKey
 * built from that ThreadLocal. As a single-element context, lookups and removal match only its own
 * key, and plus defers to AssetReader2.plusContext.
 */
package unnamed;

public final class ThreadLocalElement implements ContextElement
{
	public final Object value;

	public final ThreadLocal threadLocal;

	public final ThreadLocalKey key;

	public ThreadLocalElement(Object value, ThreadLocal threadLocal)
	{
		this.value = value;
		this.threadLocal = threadLocal;
		// The key is derived from the ThreadLocal, not the value, so lookups go by ThreadLocal.
		this.key = new ThreadLocalKey(this.threadLocal);
	}

	@Override
	public final Object fold(Object n, BinaryFunction f)
	{
		// A single element, so f is applied exactly once, to the initial value and this element.
		return f.apply(n, this);
	}

	@Override
	public final ContextElement getElement(ContextKey key)
	{
		// Returns this on a key match and null otherwise.
		return (this.key.equals(key) ? this : null);
	}

	@Override
	public final ContextKey getKey()
	{
		return this.key;
	}

	@Override
	public final Context4 minusKey(ContextKey key)
	{
		// Removing its own key leaves the empty context; any other key leaves this unchanged.
		return (this.key.equals(key) ? EmptyContext.INSTANCE : this);
	}

	@Override
	public final Context4 plus(Context4 context)
	{
		return AssetReader2.plusContext(this, context);
	}

	@Override
	public final String toString()
	{
		return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
	}
}
