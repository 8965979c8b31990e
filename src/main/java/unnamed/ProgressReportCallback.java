package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;
import com.qualera.db.LectureActivityTable;

/**
 * Runs on the classroom screen once its records are ready: kind 0 opens the class's materials,
 * kind 1 shows the progress made on the current material.
 */
public final class ProgressReportCallback implements Runnable {
    public final byte kind;
    public final ClassroomSubjectActivity activity;

    public ProgressReportCallback(ClassroomSubjectActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ClassroomSubjectActivity activity = this.activity;
        if (this.kind == 0) {
            activity.showFragment(new LectureMaterialFragment(), "lc_mat");
            return;
        }
        LectureItem item = activity.subjectState.currentSection.getCurrentItem();
        LectureActivityTable table = (LectureActivityTable) activity.subjectState.activityTables.get(item);
        UiUtils.showMessage(activity, ReportListener.progressText(table), item.title);
    }
}
