/*
 * Callback for launching an Intent whose result comes back tagged with requestCode.
 */
package unnamed;

import android.content.Intent;

public interface ActivityStarter {
    void startForResult(Intent intent, int requestCode);
}
