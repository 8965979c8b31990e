package unnamed;

import android.view.View;

/**
 * The buttons of the game dialogs. kind 0 is the fame game's Replay, 1 its Start, 2 the
 * millionaire's Start and 3 its Replay.
 */
public final class ReplayClickListener implements View.OnClickListener {
    public final Object owner;
    public final byte kind;

    public ReplayClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CountdownController) owner).loadGame();
                return;
            case 1:
                ((CountdownController) owner).startGame();
                return;
            case 2:
                ((TimerScreen) owner).startGame();
                return;
            default:
                ((TimerScreen) owner).loadGame();
        }
    }
}
