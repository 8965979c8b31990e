package unnamed;

import android.content.Intent;

import com.gallatec.qualera.ProActActivity;

/**
 * Kind 0 runs once a round's result is posted: the round view is refreshed. Kind 1 opens the
 * activation screen.
 */
public final class ChallengeActionListener implements Runnable {
    public final ChallengeRoundFragment screen;
    public final byte kind;

    public ChallengeActionListener(ChallengeRoundFragment screen, byte kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                screen.setLoading(false);
                screen.refreshView();
                return;
            default:
                screen.startActivity(new Intent(screen.getContext(), ProActActivity.class));
        }
    }
}
