// Stand-in for a renamed Flogger internal (the logging platform) that the decompiled copies name:
// writes messages through java.util.logging and answers empty context and metadata.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogPlatform {
    /** The platform classes LoggerFactory tries, in order, when no default backend is there. */
    public static final String[] PLATFORM_CLASS_NAMES = {
        "unnamed.CallerClassResolver", "unnamed.DefaultLogPlatform", "unnamed.LogPlatform"
    };

    /** Writes the message at the level when enabled. */
    public void log(String message, Level level, boolean enabled) {
        if (enabled) {
            Logger.getLogger("unnamed").log(level, message);
        }
    }

    public ValueWrapper getValueWrapper() {
        return ValueWrapper.EMPTY;
    }

    public KeyedValues getKeyedValues() {
        return new KeyedValues();
    }
}
