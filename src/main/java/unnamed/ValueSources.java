package unnamed;

/**
 * Runs a value source that takes no arguments and returns what it gives.
 */
public final class ValueSources {

    public static Object resolve(ValueSource source) {
        return ((ValueProvider3) source).provideValue();
    }
}
