/*
 * Wraps a Class as a Classifier; equality and hash come only from the wrapped class, so two
 * wrappers over one class act as the same key.
 */
package unnamed;

public final class ClassReference implements Classifier {
    public final Class type;

    public ClassReference(Class type) {
        this.type = type;
    }

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassReference && type.equals(((ClassReference) other).getType());
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type + " (Kotlin reflection is not available)";
    }

    /**
     * Delegates to Class.getSimpleName, which gives an empty string for anonymous classes.
     */
    public String getSimpleName() {
        return type.getSimpleName();
    }
}
