package unnamed;

/**
 * Reflection without the Kotlin reflection library: a class is seen as a plain ClassReference.
 */
public final class ReflectionFactory {
    public static final ReflectionFactory factory = new ReflectionFactory();

    public static Classifier classifierFor(Class type) {
        return new ClassReference(type);
    }

    /**
     * The reflected class of type.
     */
    public static ClassReference getOrCreateKotlinClass(Class type) {
        return new ClassReference(type);
    }
}
