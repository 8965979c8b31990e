package unnamed;

/** The shape path builder shared by main-thread callers. */
public final class MainThreadHolder {
    public static final HeicUiController instance = new HeicUiController();
}
