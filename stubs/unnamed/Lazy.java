// Stand-in for a renamed Kotlin internal (a lazily computed value) that SynchronizedLazy names.
package unnamed;

public interface Lazy {
    Object getValue();
}
