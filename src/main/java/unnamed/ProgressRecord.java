/*
 * Parcelable record with nine immutable fields: a version code, a session id, flags, start and end
 * times, name, title, level and count. writeToParcel writes them as numbered fields 1 to 9, in
 * declaration order, inside an object header opened and closed through ParcelWriter. CREATOR is
 * built from ParcelableCreator with a type code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProgressRecord extends AbstractParcelable {
	public static final Parcelable.Creator<ProgressRecord> CREATOR;
	public final int versionCode;
	public final int sessionId;
	public final int flags;
	public final long startTime;
	public final long endTime;
	public final String name;
	public final String title;
	public final int level;
	public final int count;

	static {
		CREATOR = new ParcelableCreator((byte) 12);
	}

	public ProgressRecord(int versionCode, int sessionId, int flags, long startTime, long endTime, String name, String title, int level, int count) {
		this.versionCode = versionCode;
		this.sessionId = sessionId;
		this.flags = flags;
		this.startTime = startTime;
		this.endTime = endTime;
		this.name = name;
		this.title = title;
		this.level = level;
		this.count = count;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// The flags parameter is reused to hold the value from beginObjectHeader, which
		// finishObjectHeader needs at the end.
		flags = ParcelWriter.beginObjectHeader(out, 20293);
		// Each fixed-width field gets a header with its number and width, 4 for ints and 8 for
		// longs, followed by the raw value.
		ParcelWriter.writeHeader(out, 1, 4);
		out.writeInt(versionCode);
		ParcelWriter.writeHeader(out, 2, 4);
		out.writeInt(sessionId);
		ParcelWriter.writeHeader(out, 3, 4);
		// Must be this.flags: the bare name now refers to the header value.
		out.writeInt(this.flags);
		ParcelWriter.writeHeader(out, 4, 8);
		out.writeLong(startTime);
		ParcelWriter.writeHeader(out, 5, 8);
		out.writeLong(endTime);
		// Strings go through writeString, which takes the field number itself.
		ParcelWriter.writeString(out, 6, name);
		ParcelWriter.writeString(out, 7, title);
		ParcelWriter.writeHeader(out, 8, 4);
		out.writeInt(level);
		ParcelWriter.writeHeader(out, 9, 4);
		out.writeInt(count);
		ParcelWriter.finishObjectHeader(out, flags);
	}
}
