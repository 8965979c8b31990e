/*
 * Builds one shared default CallerFinder when the class loads, after probe calls whose outcomes
 * are discarded. It also offers a lookup of the calling class name through VMStack.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class CallerClassResolver extends LogPlatform
{
    public static final CallerFinder defaultResolver;

    static {
        // Probes for VMStack support and a Robolectric build; the results are not kept
        try {
            Class.forName("dalvik.system.VMStack").getMethod("getStackClass2", new Class[0]);
            String callerClassName = getCallerClassName();
            PlatformLoader.class.getName().equals(callerClassName);
        } catch (Throwable t) {}
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            "robolectric".equals(fingerprint);
        }
        defaultResolver = new CallerFinder((byte) 0);
    }

    /**
     * Any failure of VMStack.getStackClass2, including its absence, gives null rather than an
     * exception, so callers must handle a null name.
     */
    public static String getCallerClassName() {
        try {
            return VMStack.getStackClass2().getName();
        } catch (Throwable t) {
            return null;
        }
    }
}
