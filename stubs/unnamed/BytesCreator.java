// Stand-in for a renamed Play services internal that the decompiled copies name: the creator that
// reads back the parcels ParcelWriter writes (each field behind a header of its id and size).
// Kind 6: FlagOverrides, 8: ParcelableResponse, 13: TrackIndexList, 14: StringListParcelable,
// 15: CustomAttribute.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BytesCreator implements Parcelable.Creator {
    public final byte kind;

    public BytesCreator(byte kind) {
        this.kind = kind;
    }

    /** Writes a CustomAttribute as fields 1 to 8: type, name, timestamp, long, float, string, label, double. */
    public static void write(CustomAttribute attribute, Parcel parcel) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(attribute.type);
        ParcelWriter.writeString(parcel, 2, attribute.name);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(attribute.timestamp);
        if (attribute.longValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(attribute.longValue);
        }
        ParcelWriter.writeString(parcel, 6, attribute.stringValue);
        ParcelWriter.writeString(parcel, 7, attribute.label);
        if (attribute.doubleValue != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(attribute.doubleValue);
        }
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /** Reads a field header; answers {id, size}. */
    private static int[] readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = header >>> 16;
        if (size == 0xFFFF) {
            size = parcel.readInt();
        }
        return new int[] {header & 0xFFFF, size};
    }

    private static ArrayList readTypedList(Parcel parcel, Parcelable.Creator creator) {
        int count = parcel.readInt();
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            int size = parcel.readInt();
            if (size == 0) {
                list.add(null);
                continue;
            }
            int start = parcel.dataPosition();
            list.add(creator.createFromParcel(parcel));
            parcel.setDataPosition(start + size);
        }
        return list;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The outer header's id is never compared with the object magic 20293, and the end is not
        // checked against the parcel's size, unlike SafeParcelReader, which throws a
        // ParseException in either case.
        int[] outer = readHeader(parcel);
        int end = parcel.dataPosition() + outer[1];
        ArrayList list = null;
        Bundle bundle = null;
        Feature[] features = null;
        int number = 0;
        String name = null;
        String stringValue = null;
        String label = null;
        long timestamp = 0L;
        Long longValue = null;
        Float floatValue = null;
        Double doubleValue = null;
        ResponsePayload payload = null;
        while (parcel.dataPosition() < end) {
            int[] field = readHeader(parcel);
            int next = parcel.dataPosition() + field[1];
            int id = field[0];
            // Field sizes are never checked against the type read, unlike SafeParcelReader, which
            // throws when, say, a long field is not 8 bytes.
            switch (this.kind) {
                case 6:
                    if (id == 2) {
                        list = readTypedList(parcel, FlagItem.CREATOR);
                    }
                    break;
                case 8:
                    if (id == 1) {
                        bundle = parcel.readBundle(getClass().getClassLoader());
                    } else if (id == 2) {
                        features = (Feature[]) readTypedList(parcel, Feature.CREATOR).toArray(new Feature[0]);
                    } else if (id == 3) {
                        number = parcel.readInt();
                    } else if (id == 4) {
                        payload = ResponsePayload.CREATOR.createFromParcel(parcel);
                    }
                    break;
                case 13:
                    if (id == 1) {
                        int count = parcel.readInt();
                        list = new ArrayList(count);
                        for (int i = 0; i < count; i++) {
                            list.add(parcel.readInt());
                        }
                    }
                    break;
                case 14:
                    if (id == 1) {
                        list = new ArrayList();
                        parcel.readList(list, getClass().getClassLoader());
                    }
                    break;
                default:
                    if (id == 1) {
                        number = parcel.readInt();
                    } else if (id == 2) {
                        name = parcel.readString();
                    } else if (id == 3) {
                        timestamp = parcel.readLong();
                    } else if (id == 4) {
                        longValue = parcel.readLong();
                    } else if (id == 5) {
                        floatValue = parcel.readFloat();
                    } else if (id == 6) {
                        stringValue = parcel.readString();
                    } else if (id == 7) {
                        label = parcel.readString();
                    } else if (id == 8) {
                        doubleValue = parcel.readDouble();
                    }
                    break;
            }
            parcel.setDataPosition(next);
        }
        // The position is moved to end without checking that the fields stopped exactly there,
        // where SafeParcelReader throws an overread ParseException.
        parcel.setDataPosition(end);
        switch (this.kind) {
            case 6:
                return new FlagOverrides(list);
            case 8:
                ParcelableResponse response = new ParcelableResponse();
                response.extras = bundle;
                response.items = features;
                response.versionCode = number;
                response.payload = payload;
                return response;
            case 13:
                return new TrackIndexList(list);
            case 14:
                return new StringListParcelable(list);
            default:
                return new CustomAttribute(number, name, timestamp, longValue, floatValue, stringValue, label, doubleValue);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 6:
                return new FlagOverrides[size];
            case 8:
                return new ParcelableResponse[size];
            case 13:
                return new TrackIndexList[size];
            case 14:
                return new StringListParcelable[size];
            default:
                return new CustomAttribute[size];
        }
    }
}
