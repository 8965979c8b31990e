/*
 * Parcelable record of one named, timestamped attribute whose value sits in at most one of three
 * typed fields. The raw constructor takes a type code and, for code 1, lets a Float replace any
 * Double given. The other two constructors build code 2 from an untyped value, either directly or
 * from an AttributeRecord. getValue reads the fields back in a fixed order, and writeToParcel
 * hands the whole object to BytesCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomAttribute extends AbstractParcelable
{
    public static final Parcelable.Creator<CustomAttribute> CREATOR;
    public final Double doubleValue;
    public final String label;
    public final Long longValue;
    public final String name;
    public final long timestamp;
    public final int type;
    public final String stringValue;

    static {
        CREATOR = new BytesCreator((byte)15);
    }

    public CustomAttribute(final int type, final String s, final long timestamp, final Long longValue, final Float n, final String stringValue, final String label, Double doubleValue) {
        this.type = type;
        this.name = s;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For type 1 the Float argument wins: 2.5f yields doubleValue 2.5, and a null Float yields
        // null, whatever Double was passed.
        if (type == 1) {
            if (n != null) {
                doubleValue = n.doubleValue();
            }
            else {
                doubleValue = null;
            }
        }
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.label = label;
    }

    public CustomAttribute(final AttributeRecord record) {
        this(record.timestamp, record.value, record.name, record.label);
    }

    public CustomAttribute(final long timestamp, final Object o, final String s, final String label) {
        // Rejects an empty name before anything is stored.
        CursorUtil.checkNotEmpty(s);
        this.type = 2;
        this.name = s;
        this.timestamp = timestamp;
        this.label = label;
        if (o == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        // The runtime type picks the single non-null field: 5L fills longValue, "x" fills
        // stringValue and 1.5 fills doubleValue; a null value leaves all three null.
        if (o instanceof Long) {
            this.longValue = (Long)o;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (o instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String)o;
            return;
        }
        // Integer, Float and any other type are refused, not converted.
        if (!(o instanceof Double)) {
            CollectionFactory.throwIllegalArgument("User attribute given of un-supported type");
            throw null;
        }
        this.longValue = null;
        this.doubleValue = (Double)o;
        this.stringValue = null;
    }

    public final Object getValue() {
        final Long longValue = this.longValue;
        // Long is checked first, then Double, then String, so if the type-1 constructor filled
        // both numbers, the Long is returned.
        if (longValue != null) {
            return longValue;
        }
        final Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        final String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        BytesCreator.write(this, parcel);
    }
}
