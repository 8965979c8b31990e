package unnamed;

public interface Describable {
    String describe();

    void addObserver(final Observer o);
}
