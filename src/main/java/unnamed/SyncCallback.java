package unnamed;

import android.content.Context;

/**
 * Posted after a dialog closes: kind 3 shows the purchase screen's message dialog (header, text).
 */
public final class SyncCallback implements Runnable {
    public final HeicUiController controller;
    public final String header;
    public final String text;
    public final byte kind;

    public SyncCallback(HeicUiController controller, String header, String text, byte kind) {
        this.controller = controller;
        this.header = header;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UiUtils.showMessage((Context) controller.activity, text, header);
    }
}
