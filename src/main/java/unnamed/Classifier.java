package unnamed;

/** A reflected type, standing for its Java class. */
public interface Classifier {
    Class getType();
}
