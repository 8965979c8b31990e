// Stand-in for a renamed internal that TaskRunnable2 names: handles an intent a service was started
// with (the intent and its start id).
package unnamed;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent, int startId);
}
