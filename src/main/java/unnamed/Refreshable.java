package unnamed;

/** Something that redraws or reloads itself when asked (DeferredTask kind 6). */
public interface Refreshable {
    void refresh();
}
