package unnamed;

/** Hears an event given by its code. */
public interface ScoreboardListener {
    void onEvent(int code);
}
