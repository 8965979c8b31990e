package unnamed;

public class ActionModeListener {
}
