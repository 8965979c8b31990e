package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands work specs from a WorkDatabase to a list of schedulers. runSchedulers reads the
 * unscheduled and enqueued specs, passing each id with the current time to markScheduled through
 * scheduleAll, and reads the remaining specs, all between db.c() and db.z() with db.u() in a
 * finally block. Afterwards the combined enqueued and unscheduled specs go to schedulers whose
 * isEnabled is true, and the remaining specs to those whose isEnabled is false.
 */
public abstract class WorkScheduling {
    public static final String TAG = Logger2.tagOf("Schedulers");

    public static void scheduleAll(WorkSpecDao workSpecDao, ApiClient builder, ArrayList<WorkSpec> workSpecs) {
        if (workSpecs.size() > 0) {
            // One timestamp is read per call, so all specs in a batch are marked with the same
            // time.
            long n = System.currentTimeMillis();
            for (WorkSpec workSpec : workSpecs) {
                workSpecDao.markScheduled(n, workSpec.id);
            }
        }
    }

    public static void runSchedulers(ChatMediaStore builder, WorkDatabase db, List schedulers) {
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        ArrayList<WorkSpec> eligibleWorkSpecs;
        ArrayList<WorkSpec> enqueuedWorkSpecs;
        WorkSpecDao workSpecDao = db.G();
        db.c();
        try {
            eligibleWorkSpecs = workSpecDao.getUnscheduled();
            scheduleAll(workSpecDao, (ApiClient) builder.client, eligibleWorkSpecs);
            enqueuedWorkSpecs = workSpecDao.getEnqueued();
            scheduleAll(workSpecDao, (ApiClient) builder.client, enqueuedWorkSpecs);
            // Adds the unscheduled specs to the enqueued list so enabled schedulers receive both
            // groups in one array.
            enqueuedWorkSpecs.addAll(eligibleWorkSpecs);
            // The variable is reused: from here it holds the remaining specs, which go to the
            // disabled schedulers below.
            eligibleWorkSpecs = workSpecDao.getRemaining();
            db.z();
        } finally {
            // Runs even when a query or markScheduled throws.
            db.u();
        }
        if (enqueuedWorkSpecs.size() > 0) {
            WorkSpec[] enqueued = enqueuedWorkSpecs.toArray(new WorkSpec[enqueuedWorkSpecs.size()]);
            // Each element must be a Logger4, or the cast throws ClassCastException.
            for (Object sched : schedulers) {
                if (((Logger4) sched).isEnabled()) {
                    ((Logger4) sched).schedule(enqueued);
                }
            }
        }
        if (eligibleWorkSpecs.size() > 0) {
            WorkSpec[] eligible = eligibleWorkSpecs.toArray(new WorkSpec[eligibleWorkSpecs.size()]);
            for (Object sched : schedulers) {
                if (!((Logger4) sched).isEnabled()) {
                    ((Logger4) sched).schedule(eligible);
                }
            }
        }
    }
}
