package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.ChallengeResultDao_Impl;

import java.util.function.Supplier;

/**
 * Loads the challenge results stored for a round (empty when none are cached yet), for a
 * scoreboard to show.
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
