package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.ChallengeResultDao_Impl;

import java.util.function.Supplier;

/**
 * Reads the stored results of a challenge round (challenge_result_table) in the background.
 */
public final class LegacyTaskHandle implements Supplier {
    public final int round;

    public LegacyTaskHandle(int round) {
        this.round = round;
    }

    @Override
    public final Object get() {
        return ((ChallengeResultDao_Impl) AppDB.getInstance().challengeResultDao()).getByRound(round);
    }
}
