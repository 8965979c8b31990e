package unnamed;

import com.gallatec.qualera.ProfileActivity;
import com.zenvotro.nicev.RoundButton;

/**
 * kind 6: the reply to the profile screen's username request (ClickActionListener case 4). The
 * reply's "uname" is stored by ServerResponse; the screen then shows it, or the failure message.
 */
public final class ApiCallback implements ResponseHandler {
    public final byte kind;
    public final Object target;

    public ApiCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(ServerResponse response) {
        if (kind == 6) {
            ClickActionListener listener = (ClickActionListener) target;
            ProfileActivity activity = (ProfileActivity) listener.target;
            ((RoundButton) listener.payload).setEnabled(true);
            if (!response.success) {
                UiUtils.showDialog(activity, String.valueOf(response.message), "Username");
            }
            activity.refreshUsername();
        }
    }
}
