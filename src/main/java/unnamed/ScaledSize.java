/*
 * Immutable width, height and pixel ratio compared by value; the two-argument constructor uses a
 * ratio of 1, and DEFAULT is 0 by 0 at ratio 1.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class ScaledSize
{
	public static final ScaledSize DEFAULT = new ScaledSize(0, 0);
	public final int height;
	public final float pixelRatio;
	public final int width;

	static {
		Util.intToStringMaxRadix(0);
		Util.intToStringMaxRadix(1);
		Util.intToStringMaxRadix(3);
	}

	public ScaledSize(int width, int height) {
		this(width, height, 1.0F);
	}

	public ScaledSize(int width, int height, float pixelRatio) {
		this.width = width;
		this.height = height;
		this.pixelRatio = pixelRatio;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o instanceof ScaledSize) {
			ScaledSize scaledSize = (ScaledSize) o;
			return this.width == scaledSize.width &&
					this.height == scaledSize.height &&
					this.pixelRatio == scaledSize.pixelRatio;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Equal fields give equal hashes; e.g. 1 by 1 at ratio 1.0 gives (218*31+1)*31 +
		// 1065353216 = 1065562745.
		return ((217 + this.width ) * 31 + this.height) * 31 +
				Float.floatToRawIntBits(this.pixelRatio);
	}
}
