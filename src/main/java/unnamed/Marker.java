package unnamed;

import android.util.Log;

/**
 * A named marker: a sentinel value compared by identity, or a log tag for messages.
 */
public final class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }

    public final void logError(String message) {
        Log.e(name, message);
    }

    @Override
    public final String toString() {
        return "<" + name + ">";
    }
}
