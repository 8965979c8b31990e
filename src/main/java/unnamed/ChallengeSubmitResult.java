package unnamed;

import com.gallatec.qualera.ChallengeActivity;
import com.qualera.db.RoundTable;

/**
 * The server's reply to challenge_submit. On success the round is marked posted and stored, and
 * onDone runs; otherwise the reply's message is shown and the loading state is left to onDone.
 */
public final class ChallengeSubmitResult implements ResponseHandler {
    public final ChallengeActivity activity;
    public final RoundTable table;
    public final Runnable onDone;
    public final byte kind;

    public ChallengeSubmitResult(ChallengeActivity activity, RoundTable table, Runnable onDone, byte kind) {
        this.activity = activity;
        this.table = table;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final void onResponse(ServerResponse response) {
        if (response.success) {
            table.posted = true;
            RoundTable.upload(table);
        } else {
            UiUtils.showMessage(activity, (String) response.message, "Submit Result");
        }
        onDone.run();
    }
}
