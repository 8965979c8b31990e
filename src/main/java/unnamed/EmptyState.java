/*
 * ResultState that never carries a result and only records whether it is active.
 */
package unnamed;

public final class EmptyState implements ResultState
{
	public final boolean active;
	
	public EmptyState(boolean active)
	{
		this.active = active;
	}
	
	@Override
	public final Result getResult()
	{
		// Always null; callers tell this state apart from others through isActive.
		return null;
	}
	
	@Override
	public final boolean isActive()
	{
		return this.active;
	}
	
	@Override
	public final String toString()
	{
		// Prints Active or New, depending on the flag.
		return "Empty{" +
			(this.active ? "Active" : "New") + '}';
	}
}
