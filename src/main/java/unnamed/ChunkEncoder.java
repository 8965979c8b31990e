package unnamed;

import android.content.SharedPreferences;
import android.os.Parcel;

import java.util.List;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Completion listener for the messaging calls made while the config loads. Kind 14 receives the
 * token; kind 15 the subscription to the product-version topic.
 */
public class ChunkEncoder implements ConfigHandler, ContextKey {
    /** The marker a lazy value holds until it is computed (SynchronizedLazy); it handles no completion. */
    public static final ChunkEncoder UNINITIALIZED = new ChunkEncoder((byte) -1);
    /** The key of a context's interceptor (its dispatcher). */
    public static final ChunkEncoder KEY = new ChunkEncoder((byte) 20);
    /** The key of a context's job. */
    public static final ChunkEncoder ROOT_KEY = new ChunkEncoder((byte) 21);

    public final byte kind;

    public ChunkEncoder(byte kind) {
        this.kind = kind;
    }

    /**
     * The signing certificates of the named package, as the package manager reports them;
     * PackageSignatureLookup is the kind that answers this.
     */
    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public void onComplete(Command task) {
        PreferenceStore store = PreferenceStore.getInstance();
        SharedPreferences.Editor editor = (SharedPreferences.Editor) store.editor;
        switch (kind) {
            case 14:
                // A failed fetch stores nothing, so the next load asks again.
                if (task.isSuccessful()) {
                    // As for a new token: save it, then send the sync request.
                    editor.putString("_ntoken_", (String) task.getResult());
                    editor.commit();
                    new ApiClient((byte) 13).post(null);
                }
                break;
            default:
                editor.putBoolean("_subscribe_version_", task.isSuccessful());
                editor.commit();
                break;
        }
    }

    /** A chunk's duration and items, marshalled into a parcel's bytes. */
    public static byte[] encode(long durationUs, List items) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            parcel.writeList(items);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
