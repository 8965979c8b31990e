package unnamed;

/** A callable (function or property) that may be seen through reflection. */
public interface ReflectiveCallable {
}
