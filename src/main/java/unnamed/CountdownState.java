package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.qualera.db.ScoreTable;

import java.io.IOException;

/**
 * State of one map game: the question builder, the question number reached (level), the
 * seconds allowed per question, the clock ticks used, and the best stored score (scoreTable)
 * for this map and mode (title).
 */
public final class CountdownState {
    public QuestionBuilder questionBuilder;
    public int level;
    public int timeLimit;
    public int elapsedTicks;
    public boolean finished;
    public String title;
    public int score;
    public MediaPlayer player;
    public ScoreTable scoreTable;

    /**
     * Plays a sound from the assets, stopping any sound still playing. A missing or unreadable
     * file plays nothing.
     */
    public final void playSound(Context context, String assetPath) {
        try {
            player.reset();
            AssetFileDescriptor descriptor = context.getAssets().openFd(assetPath);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException e) {
            player.reset();
        }
    }

    /**
     * Ends the game: the score is the number of questions answered correctly, which counts the
     * current one only when won, and it is stored as the "Map Game" score of this map and mode
     * when it beats the stored one.
     */
    public final void endGame(boolean won) {
        finished = true;
        score = won ? level : level - 1;
        ScoreTable result = new ScoreTable();
        result.tag = "Map Game";
        result.subject = title;
        result.score = score;
        int total = questionBuilder.groups.size();
        result.percent = total > 0 ? score / (double) total : 0;
        result.time = elapsedTicks;
        ScoreTable.saveIfBetter(result);
    }
}
