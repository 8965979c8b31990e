// Stand-in for a renamed androidx.activity internal that the decompiled copies name; only the
// members they call.
package unnamed;

import android.content.Intent;

/**
 * A kept activity result: its data and result code.
 */
public final class SavedEntry {
    public final Intent intent;
    public final int position;

    public SavedEntry(Intent intent, int position) {
        this.intent = intent;
        this.position = position;
    }
}
