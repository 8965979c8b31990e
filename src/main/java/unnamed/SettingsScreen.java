package unnamed;

/**
 * The notification choices a settings screen holds while it is open: e-mail and push.
 */
public final class SettingsScreen {
    public boolean emailEnabled;
    public boolean pushEnabled;
}
