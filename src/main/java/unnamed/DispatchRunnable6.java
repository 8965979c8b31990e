/*
 * Runnable that passes its int argument to a target chosen by kind. Kind 0 forwards it to a
 * ScoreboardErrorHandler's listener if one is set, and kind 1 cancels that notification on a
 * SystemForegroundService. Any other value calls perform on an ActionTarget.
 */
package unnamed;

import androidx.work.impl.foreground.SystemForegroundService;

public final class DispatchRunnable6 implements Runnable {
    public final byte kind;
    public final Object target;
    public final int argument;

    public DispatchRunnable6(Object target, int argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int argument    = this.argument;
        Object instance = this.target;
        switch (kind) {
            case 0:
                // The target must be of the type its kind expects, or the cast throws
                // ClassCastException.
                ScoreboardErrorHandler scoreboardListener = (ScoreboardErrorHandler) instance;
                ScoreboardListener listener = (ScoreboardListener) scoreboardListener.listener;
                if (listener != null) {
                    listener.onEvent(argument);
                }
                break;
            case 1:
                ((SystemForegroundService)instance).cancelNotification(argument);
                break;
            default:
                ((ActionTarget)instance).perform(argument);
                break;
        }
    }
}
