/*
 * Holds an Intent for a LaunchAction; launch does nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

public final class IntentLauncher extends LaunchAction {

  public final Intent intent;

  public IntentLauncher(Intent intent, ActivityStarter activityStarter) {
    this.intent = intent;
  }

  @Override
  public final void launch() {
    if (intent != null) {
      throw null;
    }
  }
}
