/*
 * Logging interface with an enabled check, text messages and WorkSpec records.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface Logger4 {

    public boolean isEnabled();

    void log(String str);

    void record(WorkSpec... specs);
}
