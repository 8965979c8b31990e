package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.gallatec.qualera.ProActActivity;

/**
 * The map game's activation prompt: kind 0 opens the activation screen, kind 1 closes. Either way
 * the map screen is left, since the map is locked without activation.
 */
public final class MapDialogListener implements DialogInterface.OnClickListener {
    public final GameMapFragment fragment;
    public final byte kind;

    public MapDialogListener(GameMapFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = fragment.getActivity();
        dialog.dismiss();
        if (activity == null) {
            return;
        }
        if (kind == 0) {
            activity.startActivity(new Intent(activity, ProActActivity.class));
        }
        activity.finish();
    }
}
