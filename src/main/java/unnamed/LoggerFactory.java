/*
 * Chooses the logging platform once, when the class is initialized. It uses
 * DefaultLogBackend.instance when that class loads and its value is non-null. Otherwise it tries
 * the three names in LogPlatform.PLATFORM_CLASS_NAMES in order through their public no-argument
 * constructors, keeping the first that succeeds. If all three fail, initialization throws
 * IllegalStateException listing each name with its error.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class LoggerFactory {
    public static final LogPlatform platform;

    static {
        LogPlatform instance;
        try {
            instance = DefaultLogBackend.instance;
        } catch (NoClassDefFoundError e) {
            instance = null;
        }

        if (instance == null) {
            // Fall back to instantiating the known platform classes by name
            StringBuilder buf = new StringBuilder();
            int i = 0;
            while (true) {
                if (i >= 3) {
                    // Every error is already in buf, one line each, so the message names all three
                    // failures.
                    throw new IllegalStateException(buf.insert(0, "No logging platforms found:").toString());
                }
                String name = LogPlatform.PLATFORM_CLASS_NAMES[i];
                try {
                    Constructor ctor = Class.forName(name).getConstructor();
                    instance = (LogPlatform) ctor.newInstance();
                    break;
                } catch (Throwable err) {
                    if (err instanceof InvocationTargetException) {
                        // Records the exception thrown by the constructor itself instead of the
                        // reflection wrapper.
                        err = ((InvocationTargetException) err).getCause();
                    }
                    buf.append('\n');
                    buf.append(name);
                    buf.append(": ");
                    buf.append(err);
                    i++;
                }
            }
        }
        platform = instance;
    }

}
