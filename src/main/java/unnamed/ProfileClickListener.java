package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.gallatec.ncee.R;
import com.gallatec.qualera.ProfileActivity;
import com.qualera.db.UserTable;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The profile screen's buttons: kind 0 saves the profile, kind 1 picks a new photo.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final byte kind;

    public ProfileClickListener(ProfileActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity activity = this.activity;
        if (kind != 0) {
            // The picked photo comes back through ResultDispatcher kind 15.
            activity.imagePicker.pick(view, new ResultDispatcher(this, (byte) 15));
            return;
        }
        // The fields write into the user row as they are edited; it is saved only when complete.
        UserTable user = UserTable.getInstance();
        if (!user.isProfileComplete()) {
            DialogUtils.showMessage(activity, "Enter your name, a valid email address and your country (and state in Nigeria).", "Profile");
            return;
        }
        Bitmap photo = activity.profileBitmap;
        if (photo != null) {
            String filename = activity.getString(R.string.photo_file_name);
            try {
                FileOutputStream output = new FileOutputStream(new File(activity.getFilesDir(), filename));
                try {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, output);
                } finally {
                    output.close();
                }
                user.photo = filename;
            } catch (Exception e) {
                // The profile is saved without the photo.
            }
        }
        UserTable.uploadUser(user);
        activity.finish();
    }
}
