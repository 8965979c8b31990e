/*
 * Builds the classroom screen's follow-up after a save from the activity's current section. Kind 1
 * reopens that section's current item. Any other kind walks the section's items, looks up each
 * one's activity table and joins title and progressText lines into one message dialog.
 */
package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;
import com.qualera.db.LectureActivityTable;

/**
 * Runs on the classroom screen after its records are saved: kind 0 shows the progress made on
 * every material of the class, kind 1 (after an import) shows the current material again.
 */
public final class ReportListener implements Runnable {
    public final byte kind;
    public final ClassroomSubjectActivity activity;

    public ReportListener(ClassroomSubjectActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public static String progressText(LectureActivityTable table) {
        return "Completion: " + table.completionLevel + "%\nView Count: " + table.viewCount
                + "\nTime Spent: " + AssetReader.formatDuration(table.timeSpent)
                + "\nActive Time Spent: " + AssetReader.formatDuration(table.activeTimeSpent);
    }

    @Override
    public final void run() {
        ClassroomSubjectActivity activity = this.activity;
        ItemCollection section = activity.subjectState.currentSection;
        // Only kind 1 takes this branch, so every other kind, not just 0, builds the report.
        if (this.kind == 1) {
            activity.showMaterial(section.getCurrentItem());
            return;
        }
        StringBuilder report = new StringBuilder();
        for (Object item : section.items) {
            LectureActivityTable table = (LectureActivityTable) activity.subjectState.activityTables.get(item);
            // Items with no activity table are left out; if none has one, the dialog body is
            // empty.
            if (table != null) {
                report.append(((LectureItem) item).title).append('\n').append(progressText(table)).append("\n\n");
            }
        }
        // trim removes the trailing blank line that the last entry's two newlines leave.
        UiUtils.showMessage(activity, report.toString().trim(), section.name + " Progress Report");
    }
}
