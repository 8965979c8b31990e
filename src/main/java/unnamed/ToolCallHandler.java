package unnamed;

import android.widget.Toast;

import com.gallatec.qualera.AppController;

/**
 * Tells the learner what the tutor's tool is doing while it runs: each busy message is shown
 * briefly on the main thread.
 */
public final class ToolCallHandler implements ProgressReporter, Runnable {
    public volatile String message = "";

    @Override
    public final void onProgress(String tag, String message, boolean busy) {
        if (busy && message != null && message.length() > 0) {
            this.message = message;
            final String shown = message;
            AsyncRunner.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppController.getInstance().getApplicationContext(), shown, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public final void run() {
        Toast.makeText(AppController.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
