/*
 * Cancels background work and its dependents, either for one UUID or for every work id that a
 * string argument resolves to, and records the outcome in a future. cancelWorkRecursively walks
 * the dependency graph breadth-first and runs a pooled update statement on each reached id whose
 * state is neither 3 nor 4. It then marks only the starting id cancelled in the processor,
 * interrupts it and passes it to each scheduler's log. run calls execute and completes future with
 * SUCCESS or a FailureResult.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.UUID;

public final class CancelWorkRunnable implements Runnable {
    /**
     * Selects the branch in execute: 0 treats argument as a UUID, and any other value treats it as
     * a string passed to getWorkIdsFor.
     */
    public final byte type;
    /**
     * Completed once by run, whether execute returns or throws.
     */
    public final ResultFuture future;
    public final WorkContext manager;
    public final Object argument;

    public CancelWorkRunnable(WorkContext manager, Object argument, byte type) {
        this.type = type;
        this.manager = manager;
        this.argument = argument;
        this.future = new ResultFuture();
    }

    public static void cancelWorkRecursively(WorkContext manager, String id) {
        WorkDatabase workDatabase = manager.workDatabase;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        PreferenceStore dependencies = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList();
        linkedList.add(id);
        while (!linkedList.isEmpty()) {
            String id2 = (String) linkedList.remove();
            int state = workSpecDao.getState(id2);
            // Ids in state 3 or 4 skip the update, yet their dependents are still queued below.
            if (state != 3 && state != 4) {
                ResultMapper db = workSpecDao.db;
                db.assertNotMainThread();
                StatementPool statementPool = workSpecDao.statementPool;
                SqliteStatement supportSQLiteStatement = statementPool.acquire();
                if (id2 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id2);
                }
                db.beginTransaction();
                try {
                    supportSQLiteStatement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    // Runs even if the update throws, so the transaction is closed and the
                    // statement goes back to the pool.
                    db.endTransaction();
                    statementPool.release(supportSQLiteStatement);
                }
            }
            // Nothing records visited ids, so an id reached along two paths is processed twice.
            linkedList.addAll(dependencies.getDependentIds(id2));
        }
        Processor processor = manager.processor;
        MonitorHolder monitor;
        // Adding to cancelledIds and removing from the processor happen together under its lock;
        // interrupt then runs outside it.
        synchronized (processor.lock) {
            Logger2.get().debug(Processor.TAG, "Processor cancelling " + id);
            processor.cancelledIds.add(id);
            monitor = processor.remove(id);
        }
        Processor.interrupt(id, monitor, 1);
        Iterator iterator = manager.schedulers.iterator();
        while (iterator.hasNext()) {
            ((Logger4) iterator.next()).log(id);
        }
    }

    @Override
    public final void run() {
        ResultFuture result = this.future;
        try {
            this.execute();
            result.set(ResultFuture.SUCCESS);
        } catch (Throwable error) {
            result.set(new FailureResult(error));
        }
    }

    public final void execute() {
        Object argument = this.argument;
        WorkContext manager = this.manager;
        switch (this.type) {
            case 0: {
                ResultMapper db = manager.workDatabase;
                // One outer transaction covers every update of the walk, and the schedulers run
                // only after it ends.
                db.beginTransaction();
                try {
                    cancelWorkRecursively(manager, ((UUID) argument).toString());
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                WorkScheduling.runSchedulers(manager.configuration, manager.workDatabase, manager.schedulers);
                return;
            }
            default: {
                WorkDatabase db = manager.workDatabase;
                db.beginTransaction();
                try {
                    // Every returned id is cancelled inside one transaction; this branch does not
                    // call runSchedulers.
                    ArrayList ids = db.workSpecDao().getWorkIdsFor((String) argument);
                    int size = ids.size();
                    int i = 0;
                    while (i < size) {
                        Object workId = ids.get(i);
                        i++;
                        cancelWorkRecursively(manager, (String) workId);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return;
            }
        }
    }
}
