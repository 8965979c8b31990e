package unnamed;

import android.content.DialogInterface;

/**
 * Kind 2: the lecture viewer's material list closed; its search is cleared and the sheet let go.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final LectureMaterialFragment fragment;
    public final byte kind;

    public DialogDismissListener(LectureMaterialFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.searchBar.setQuery("", false);
        fragment.topicDialog = null;
    }
}
