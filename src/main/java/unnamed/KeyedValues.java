package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.ai.TutorHistoryLoader;
import com.qualera.db.AppDB;
import com.qualera.db.TutorChatDao_Impl;

import androidx.collection.SimpleArrayMap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Icons shared by the lists and the quiz screen, loaded once per process, and the hashes and
 * reply decoding of the live chat.
 */
public class KeyedValues {

    public static Bitmap submitIcon;
    public static Bitmap hideIcon;
    public static Bitmap showIcon;
    public static Bitmap resultIcon;
    public static Bitmap defaultIcon;
    public static Bitmap testIcon;
    public static Bitmap flashcardIcon;

    /** Maps each file icon to the extensions it stands for, such as ".mp4" and ".3gp". */
    public static LinkedHashMap<Bitmap, String[]> fileIcons;

    /** What ProtobufEncoder writes a value with when no encoder is registered for its type: it refuses. */
    public static final Tagged defaultEncoder = new MapEntryEncoder((byte) 0);

    /** Keyed entries in insertion order, read back by index (count, key, value) as MessageSerializer merges them. */
    public final SimpleArrayMap entries = new SimpleArrayMap();

    public final int x() {
        return this.entries.size();
    }

    public final Object B(int index) {
        return this.entries.keyAt(index);
    }

    public final Object D(int index) {
        return this.entries.valueAt(index);
    }

    public static void loadIcons() {
        Context context = AppController.getInstance().getApplicationContext();
        testIcon = IconUtils.loadBitmap(context, R.drawable.practice);
        flashcardIcon = IconUtils.loadBitmap(context, R.drawable.ic_note);
        LinkedHashMap<Bitmap, String[]> icons = new LinkedHashMap<>();
        icons.put(IconUtils.loadBitmap(context, R.drawable.ic_video), new String[]{".mp4", ".3gp", ".webm", ".mkv"});
        icons.put(IconUtils.loadBitmap(context, R.drawable.ic_web), new String[]{".html", ".htm"});
        icons.put(IconUtils.loadBitmap(context, R.drawable.literature), new String[]{".pdf", ".rtf", ".txt"});
        fileIcons = icons;
    }

    /** Lower-case hex SHA-256 of the text (64 characters). */
    public static String hash(String text) {
        return CacheCrypto.hash(text);
    }

    /** Lower-case hex MD5 of the text (32 characters). */
    public static String md5(String text) {
        return CacheCrypto.digest(text);
    }

    /**
     * Decodes a live chat reply: Base64 of AES/CBC/PKCS5 with the 32-character key, whose hash's
     * first 16 characters are the IV, as the requests are sent.
     */
    public static String extract(String text, String key) throws Exception {
        String iv = hash(key).substring(0, 16);
        byte[] keyBytes = key.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES"),
                new IvParameterSpec(iv.getBytes()));
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
    }

    /**
     * Opens the AI tutor over the activity for the conversation saved under the hash of prompt,
     * its system message, as launchChat does. title heads the dialog; source names the screen
     * that asked.
     */
    public static void openTutorChat(NavigableActivity activity, String title, String source, String prompt) {
        TutorWindow window = savedChat(activity, hash(prompt), source, prompt);
        window.lastPrompt = prompt;
        UiUtils.showView(activity, window.root, true, title);
    }

    /**
     * Opens the AI tutor for the conversation saved under key, with prompt as its system message.
     * materialCode is the cache key of the material the conversation is about.
     */
    public static void launchChat(NavigableActivity activity, String key, String materialCode, String prompt) {
        UiUtils.showDialog(activity, savedChat(activity, key, materialCode, prompt).root, 0.95);
    }

    /**
     * A tutor window for the conversation saved under key, with prompt as its system message: each
     * answered exchange is saved (DispatchCallback 15), a restart deletes the thread, and the saved
     * messages are loaded in the background and put back into the window.
     */
    private static TutorWindow savedChat(NavigableActivity activity, String key, String source, String prompt) {
        TutorWindow window = new TutorWindow(activity, new DispatchCallback(key, source, (byte) 15), () -> AsyncRunner.execute(new DataSyncTask(key, (byte) 1), new SpeechCallback((byte) 3)));
        window.chatConfig.systemPrompt = prompt;
        AsyncRunner.run(new ThreadLoader(key), new TutorHistoryLoader(activity, window, prompt));
        return window;
    }

    /** Reads the saved tutor messages of one conversation. */
    public static final class ThreadLoader implements Callable {
        public final String threadCode;

        public ThreadLoader(String threadCode) {
            this.threadCode = threadCode;
        }

        @Override
        public final Object call() {
            return ((TutorChatDao_Impl) AppDB.getInstance().tutorChatDao()).getByThread(threadCode);
        }
    }

    /**
     * A bundle holding each pair's value under its key (a String), put by the value's type.
     */
    public static android.os.Bundle bundleOf(KeyValuePair[] pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (KeyValuePair pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof android.os.Bundle) {
                bundle.putBundle(key, (android.os.Bundle) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /** Duration in microseconds of an Opus packet from its TOC byte and, for code 3 packets, its frame count byte. */
    public static long computePacketSamples(int toc, int frameCountByte) {
        toc &= 255;
        int frames;
        switch (toc & 3) {
            case 0:
                frames = 1;
                break;
            case 1:
            case 2:
                frames = 2;
                break;
            default:
                frames = frameCountByte & 63;
                break;
        }
        int config = toc >> 3;
        int length = config & 3;
        int frameDurationUs;
        if (config >= 16) {
            frameDurationUs = 2500 << length;
        } else if (config >= 12) {
            frameDurationUs = 10000 << (length & 1);
        } else if (length == 3) {
            frameDurationUs = 60000;
        } else {
            frameDurationUs = 10000 << length;
        }
        return (long) frames * frameDurationUs;
    }

    /** Opus initialization data: the header, then pre-skip and seek pre-roll (80 ms) in nanoseconds as native-order longs. */
    public static ArrayList extractInitData(byte[] header) {
        int preSkipSamples = ((header[11] & 255) << 8) | (header[10] & 255);
        long preSkipNanos = preSkipSamples * 1000000000L / 48000;
        ArrayList initializationData = new ArrayList(3);
        initializationData.add(header);
        initializationData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        initializationData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return initializationData;
    }

    /** Whether a format's DRM init data holds any scheme data, so its samples are encrypted. */
    public static boolean isEncryptedFormat(MetadataHolder drmInitData) {
        return drmInitData != null && !drmInitData.entries.isEmpty();
    }
}
