package unnamed;

/** Something that can be stopped (DeferredTask kind 7). */
public interface Stoppable {
    void stop();
}
