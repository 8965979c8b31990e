package unnamed;

import java.util.Random;

public final class RandomHolder {
	/**
	 * One shared Random for all instances; scale and label are per instance.
	 */
	public static final Random random = new Random();
	/** The shared Random, for callers that take a RandomProvider. */
	public static final RandomProvider instance = new RandomProvider() {
		@Override
		public Random getImpl() {
			return random;
		}
	};
	public float scale;
	public String label;
}
