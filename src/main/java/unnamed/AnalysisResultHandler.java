/*
 * Receives a String result and starts a new AnalysisTask on that response through AsyncRunner,
 * paired with an AnalysisCallback for the same activity. Task and callback always get the same
 * flag, which is the opposite of action.
 */
package unnamed;

import com.gallatec.qualera.AnalysisActivity;

public final class AnalysisResultHandler implements Callback {
  public final byte action;
  public final AnalysisActivity activity;

  public AnalysisResultHandler(AnalysisActivity activity, byte b) {
    action = b;
    this.activity = activity;
  }

  @Override
  public final void onResult(Object value) {
    String response = (String) value;

    // Action 0 starts the flag-1 task and callback; every other action value falls through to the
    // flag-0 pair below.
    if (action == 0) {
      int i = AnalysisActivity.requestCode;
      AsyncRunner.run(new AnalysisTask(activity, response, (byte)1),
        new AnalysisCallback(activity, (byte)1));

      return;
    }

    int i = AnalysisActivity.requestCode;
    AsyncRunner.run(new AnalysisTask(activity, response, (byte)0),
      new AnalysisCallback(activity, (byte)0));

  }
}
