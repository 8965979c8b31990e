package unnamed;

/** Rewrites a string. */
public interface StringTransform {
    String transform(String s);
}
