package unnamed;

import androidx.work.impl.model.WorkSpec;

/** One running worker: its work and the future of its outcome. */
public final class MonitorHolder {
    public final WorkSpec workSpec;
    public final ResultFuture resultFuture = new ResultFuture();

    public MonitorHolder(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
