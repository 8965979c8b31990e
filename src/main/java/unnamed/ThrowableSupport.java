/*
 * Looks up Throwable's public addSuppressed(Throwable) by reflection once, during class
 * initialization, and keeps it in a static field for callers.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSupport {
    /**
     * Null when Throwable exposes no public addSuppressed taking exactly one Throwable, so callers
     * must check before invoking.
     */
    public static final Method addSuppressedMethod;

    static {
        Method found = null;
        Method[] methods = Throwable.class.getMethods();
        for (Method method : methods) {
            if (ListUtils.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Only one-parameter methods count; any other arity gives null here and fails the
                // check.
                Class<?> cls = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (ListUtils.areEqual(cls, Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;
        for (Method method2 : methods) {
            if (ListUtils.areEqual(method2.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
