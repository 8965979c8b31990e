package unnamed;

import java.util.Random;

public final class RandomHolder {
	/**
	 * One shared Random for all instances; scale and label are per instance.
	 */
	public static final Random random = new Random();
	public float scale;
	public String label;
}
