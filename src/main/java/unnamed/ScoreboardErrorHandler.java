package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Kind 5: the UTME subjects picked for the course adviser (target is the picker). Kind 8: a
 * challenge scoreboard request (target and view are the scoreboard); a failed reply shows its
 * message on the scoreboard.
 */
public final class ScoreboardErrorHandler implements ListCallback, ResponseHandler {
    public final Object target;
    public final Object view;
    public Object listener;
    public final byte kind;

    public ScoreboardErrorHandler(Object target, byte kind) {
        this.target = target;
        this.view = target;
        this.kind = kind;
    }

    @Override
    public final void onItems(List list) {
        PickerClickListener picker = (PickerClickListener) target;
        picker.owner.selection.xAxis = list;
        // No subject picked means any subject.
        if (list.size() == 0) {
            picker.owner.addSingleItem(picker.container, "All Subjects");
        } else {
            picker.owner.addItems(picker.container, (List<String>) list);
        }
    }

    @Override
    public final void onResponse(ServerResponse response) {
        ScoreboardView scoreboard = (ScoreboardView) view;
        scoreboard.statusMessage = (String) response.message;
        scoreboard.setMessageVisible(true);
    }

    /**
     * As a script log's handler: writes the message and its extra values to logcat when toLogcat
     * is set. Levels: 1 error, 2 verbose, 3 debug, 4 info, 5 warn. There is no log file here, so
     * toFile adds nothing.
     */
    public final void record(int level, String message, List extras, boolean toFile, boolean toLogcat) {
        if (!toLogcat) {
            return;
        }
        int priority;
        switch (level) {
            case 1:
                priority = Log.ERROR;
                break;
            case 2:
                priority = Log.VERBOSE;
                break;
            case 4:
                priority = Log.INFO;
                break;
            case 5:
                priority = Log.WARN;
                break;
            default:
                priority = Log.DEBUG;
                break;
        }
        String text = extras.isEmpty() ? message : message + " " + extras;
        Log.println(priority, "ScriptLog", text);
    }
}
