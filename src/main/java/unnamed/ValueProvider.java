package unnamed;

/**Interface for arbitrary value providing*/
public interface ValueProvider {
	/**@return the provided value*/
	Object provide();
}
