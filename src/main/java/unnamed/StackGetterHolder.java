/*
 * Picks one StackGetter when the class loads. It tries the two named classes in order and keeps
 * the first that loads, is a StackGetter, and builds through a no-argument constructor. If both
 * fail, it falls back to a plain StackGetter.
 */
package unnamed;

public abstract class StackGetterHolder {
    public static final String[] STACK_GETTER_CLASSES = {"com.google.common.flogger.util.StackWalkerStackGetter", "com.google.common.flogger.util.JavaLangAccessStackGetter"};
    public static final StackGetter STACK_GETTER;

    static {
        StackGetter getter = null;
        for (int i = 0; i < 2; i++) {
            String name = STACK_GETTER_CLASSES[i];
            try {
                getter = Class.forName(name).asSubclass(StackGetter.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable th) {
                getter = null;
            }
            if (getter != null) {
                break;
            }
        }
        if (getter == null) {
            getter = new StackGetter();
        }
        STACK_GETTER = getter;
    }
}
