package unnamed;

import androidx.lifecycle.Observer;

import com.gallatec.qualera.StartActivity;
import com.qualera.db.UserTable;

import java.util.List;

/**
 * Kind 0 is the reply to the sync that fetches a username before competing: with a username the
 * challenge starts, otherwise the reply's message is shown. Kind 2 observes the unread
 * notifications and shows their count on the start screen's badge.
 */
public final class ChallengeStartListener implements ResponseHandler, Observer {
    public final Object target;
    public final byte kind;

    public ChallengeStartListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(ServerResponse response) {
        ChallengeRoundFragment screen = (ChallengeRoundFragment) target;
        screen.setLoading(false);
        if (UserTable.getInstance().isUsernameValid()) {
            screen.startChallenge();
            return;
        }
        String message = response.success ? "A username could not be created for you. Please try again." : (String) response.message;
        UiUtils.showMessage(screen.getContext(), message, "Compete Now");
    }

    @Override
    public final void onChanged(Object value) {
        // The unread query yields the count of unread notify_table rows.
        ((StartActivity) target).updateNotificationBadge(value == null ? 0 : (Integer) value);
    }
}
