// Stand-in for a renamed Play core internal that TaskRunnable2 names: tells the listeners that a
// module finished installing (the notification id and the module's name).
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ModuleNotifier {
    public static final ModuleLogger logger = new ModuleLogger("ModuleNotifier");

    /** Called with the notification id and the module's name. */
    public interface CompletionListener {
        void onModuleCompleted(int notificationId, String moduleName) throws Exception;
    }

    public final List listeners = new ArrayList();

    public final void notifyCompleted(int notificationId, String moduleName) throws ModuleException {
        for (Object listener : this.listeners) {
            try {
                ((CompletionListener) listener).onModuleCompleted(notificationId, moduleName);
            } catch (Exception e) {
                throw new ModuleException("notifyModuleCompleted failed for " + moduleName, e);
            }
        }
    }

    /** Writes to the Android log under a tag. */
    public static final class ModuleLogger {
        public final String tag;

        public ModuleLogger(String tag) {
            this.tag = tag;
        }

        public final void error(String message, Throwable error) {
            Log.e(this.tag, message, error);
        }
    }
}
