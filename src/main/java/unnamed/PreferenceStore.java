package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallatec.qualera.AppController;

/**
 * The app's shared preferences: one instance, whose prefs and preferences are the same store
 * and whose editor callers commit themselves.
 */
public final class PreferenceStore {
    // Set from the product's short name and version when the configuration loads.
    public static String appKey = "";

    private static PreferenceStore instance;

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    /** The media format an Ogg reader's header packets set up; null until read. */
    public Object format;

    /** The parts it is built from when it stands for another component (kind says which); no preferences. */
    public final byte kind;
    public final Object first;
    public final Object second;

    public PreferenceStore(Object first, Object second, byte kind) {
        this.prefs = null;
        this.preferences = null;
        this.editor = null;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.preferences = this.prefs;
        this.editor = this.prefs.edit();
        this.first = null;
        this.second = null;
        this.kind = 0;
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(AppController.getInstance());
        }
        return instance;
    }

    public final SharedPreferences getPreferences() {
        return this.prefs;
    }

    public final String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public final String readString(String key) {
        return getString(key);
    }

    public final int readInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    public final int readValue(String key) {
        return readInt(key);
    }

    public final void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }
}
