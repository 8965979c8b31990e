package unnamed;

public class ScoreLoadedCallback {
}
