/*
 * Both paths come from the same profile subdirectory and the same timestamp-plus-name stem, so a
 * session's trace and log differ only in extension; nothing here creates the directory.
 */
package unnamed;

import java.io.File;

/**
 * Where a session's trace and log files are kept: <dir>/<profile>/<timestamp>_<name>.trace|.log.
 */
public final class SessionFiles {
    public final File dir;

    public SessionFiles(File dir) {
        this.dir = dir;
    }

    public final File sessionFile(int profile, long timestamp, String name) {
        return new File(new File(this.dir, String.valueOf(profile)), timestamp + "_" + name + ".trace");
    }

    public final File logFile(int profile, long timestamp, String name) {
        return new File(new File(this.dir, String.valueOf(profile)), timestamp + "_" + name + ".log");
    }

    /**
     * Returns false rather than throwing when the file is not deleted.
     */
    public static boolean delete(File file) {
        return file.delete();
    }
}
