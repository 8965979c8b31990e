/*
 * Turns the release of the back key in a dialog into a cancelled crop result and closes the crop
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

public final class CropKeyListener implements DialogInterface.OnKeyListener {

	public final CropImageActivity activity;

	public CropKeyListener(CropImageActivity act) {
		super();
		activity = act;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				CropImageActivity cropActivity = activity;
				cropActivity.setResultCancel();
				cropActivity.finish();
			}
		}
		// Returning true consumes every key event, including the back key's down event, so the
		// dialog never handles keys itself.
		return true;
	}
}
