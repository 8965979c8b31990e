package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallatec.qualera.AppController;
import com.google.gson.Gson;
import com.qualera.db.NotifyTable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Writes parcels field by field, each field behind a header of its id and size, and posts the
 * app's own notifications into the notification list.
 */
public class ParcelWriter {

    /** Header of a field of known size: id and size in one int, or id then size when large. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    /** Opens a field whose size is filled in by finishHeader; answers where its data starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static int beginObject(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeByteArray(value);
        finishHeader(parcel, start);
    }

    public static void writeList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeList(value);
        finishHeader(parcel, start);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeInt(values.length);
        for (Parcelable value : values) {
            writeItem(parcel, value, flags);
        }
        finishHeader(parcel, start);
    }

    public static void writeTypedList(Parcel parcel, int id, List values) {
        if (values == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeInt(values.size());
        for (Object value : values) {
            writeItem(parcel, (Parcelable) value, 0);
        }
        finishHeader(parcel, start);
    }

    /** One array item: 0 for null, else its size then its data. */
    private static void writeItem(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** The preferences the push messaging keeps its own settings in. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /**
     * Adds a notification of the app's own to the notification list. actions maps each target (an
     * activity name or a web address) to its button label. Unless silent, it is also shown in the
     * status bar.
     */
    public static void send(String title, String body, String category, Map actions, boolean silent) {
        NotifyTable row = new NotifyTable();
        row.hash = UUID.randomUUID().toString();
        row.title = title;
        row.body = body;
        row.category = category;
        ArrayList<Map> items = new ArrayList<>();
        if (actions != null) {
            for (Object target : actions.keySet()) {
                String url = target.toString();
                HashMap item = new HashMap();
                item.put("title", actions.get(target));
                // 3 opens a web address, 4 opens a screen of the app by name.
                item.put("type", url.startsWith("http") ? 3 : 4);
                item.put("url", url);
                items.add(item);
            }
        }
        row.action = items.isEmpty() ? "" : new Gson().toJson(items);
        row.read = false;
        row.entryDate = System.currentTimeMillis() / 1000L;
        NotifyTable.saveAsync(row);
        if (!silent) {
            NotificationHelper.show(AppController.getContext(), title, body);
        }
    }

    public static void post(String title, String body, String category, Map actions, boolean silent) {
        send(title, body, category, actions, silent);
    }

    public static void postNotification(String title, String body, String category, Map actions, boolean silent) {
        send(title, body, category, actions, silent);
    }

    public static void record(String title, String body, String category, Map actions, boolean silent) {
        send(title, body, category, actions, silent);
    }

    /**
     * Reads a Vorbis comment block: the vendor string, then the comments ("KEY=value"), each
     * behind a little-endian length. With hasMetadataHeader the 7-byte packet header comes first;
     * with hasFramingBit a set framing bit must end it.
     */
    public static CommentBlock readCommentsBlock(ByteArrayBuffer data, boolean hasMetadataHeader, boolean hasFramingBit) throws MalformedDataException {
        if (hasMetadataHeader) {
            data.skipBytes(7);
        }
        String vendor = data.readString(data.readLittleEndianInt(), StandardCharsets.UTF_8);
        String[] comments = new String[data.readLittleEndianInt()];
        for (int i = 0; i < comments.length; i++) {
            comments[i] = data.readString(data.readLittleEndianInt(), StandardCharsets.UTF_8);
        }
        if (hasFramingBit && (data.readUnsignedByte() & 1) == 0) {
            throw new MalformedDataException("framing bit expected to be set", null, true, 1);
        }
        return new CommentBlock(vendor, comments);
    }

    /** A Vorbis comment block: vendor and comment strings. */
    public static final class CommentBlock {
        public final String vendor;
        public final String[] values;

        public CommentBlock(String vendor, String[] values) {
            this.vendor = vendor;
            this.values = values;
        }
    }
}
