package unnamed;

import java.io.File;

/**
 * Installation identity kept in a local data file.
 */
public final class ConfigClient implements ConfigProvider {
    public final Persistence persistence;

    public ConfigClient(File dataFile) {
        this.persistence = new Persistence(dataFile);
    }

    @Override
    public final Persistence getPersistence() {
        return persistence;
    }

    /**
     * The file that holds the persisted installation data.
     */
    public static final class Persistence {
        public final File dataFile;

        public Persistence(File dataFile) {
            this.dataFile = dataFile;
        }

        public final File getDataFile() {
            return dataFile;
        }
    }
}
