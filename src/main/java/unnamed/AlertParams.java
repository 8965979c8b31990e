package unnamed;

/**
 * What an AlertDialogBuilder keeps for its dialog besides title, view, items and buttons: the
 * message, and whether back or a touch outside cancels it.
 */
public final class AlertParams {
    public CharSequence message;
    public boolean cancelable;
}
