/*
 * Runnable that performs one deferred UI or notification action chosen by kind. The meaning of
 * target, argument and flags depends on the kind. The dedicated constructors fix kind 1, which
 * sets a bottom sheet's state; kind 3, which posts a notification from a foreground service; and
 * kind 4, which reports a module as completed. The general constructor can supply any kind, such
 * as 0 to set a text view's typeface and style, or 2 to pass an intent and flags to a handler.
 * Every kind other than 0 to 3 runs the module-completion branch.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TaskRunnable2 implements Runnable
{
    public final int flags;
    public final byte kind;
    public final Object target, argument;

    public TaskRunnable2(ModuleNotifier notifier, int notificationId, String moduleName)
    {
        kind = 4;
        target = notifier;
        flags = notificationId;
        argument = moduleName;
    }

    public TaskRunnable2(byte kind, int flags, Object target, Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    public TaskRunnable2(SystemForegroundService service, int notificationId, Notification notification)
    {
        kind = 3;
        argument = service;
        flags = notificationId;
        target = notification;
    }

    public TaskRunnable2(BottomSheetBehavior targetView, View sheet, int newState)
    {
        // The sheet view is stored, but run reads only the behaviour and the new state.
        kind = 1;
        argument = targetView;
        target = sheet;
        flags = newState;
    }

    @Override public void run()
    {
        switch(kind)
        {
            case 0:
                TextView inputEditText = (TextView) target;

                inputEditText.setTypeface((Typeface) argument, flags);
                break;
            case 1:
                ((BottomSheetBehavior) argument).setState(flags);
                break;
            case 2: ((IntentHandler) target).handle((Intent) argument, flags); break;
            // Looks up the NotificationManager from the service at run time and posts the
            // notification under the stored id. Per the platform API, this replaces any
            // notification already shown with that id.
            case 3: ((android.app.NotificationManager) ((SystemForegroundService) argument).getSystemService(android.content.Context.NOTIFICATION_SERVICE)).notify(flags, (Notification) target); break;
            default:
                ModuleNotifier notifier = (ModuleNotifier) target;
                String moduleName = (String) argument;

                // A ModuleException is logged and not rethrown, so a failed completion report does
                // not escape run.
                try
                {
                    notifier.notifyCompleted(flags, moduleName);
                }
                catch(ModuleException e) { ModuleNotifier.logger.error("notifyModuleCompleted failed", e); }
                break;
        }
    }
}
