package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.qualera.db.ScoreTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The millionaire game: its subjects (those enabled in the product session), the chosen one, and
 * a round's state: the question source, the options still shown, the question reached
 * (optionCount, 1-based) on the prize ladder (values), and whether play is paused (busy) or over
 * (locked).
 */
public final class MillionSelectionState {
    public static final int[] PRIZES = {100, 200, 300, 500, 1000, 2000, 4000, 8000, 16000, 32000,
            64000, 125000, 250000, 500000, 1000000};

    public final CourseSession session;
    public final ArrayList subjects = new ArrayList();
    public final HashMap subjectIndex = new HashMap();
    public String subject = "";
    public ScoreTable scoreTable;
    public QuestionProvider provider;
    public ArrayList<Integer> options = new ArrayList<Integer>();
    public final int[] values = PRIZES;
    public int optionCount = 1;
    public int lastValue;
    public int elapsedTime;
    public boolean busy;
    public boolean locked;
    public boolean finished;
    public MediaPlayer player = new MediaPlayer();

    public MillionSelectionState() {
        this.session = ProductConfig.load().getFirstTopic();
        for (int i = 0; i < session.objective.subjectCount; ++i) {
            if (session.objective.subjects[i].enabled) {
                String name = session.objective.subjectNames[i];
                subjects.add(name);
                subjectIndex.put(name, i);
            }
        }
        reset();
    }

    /**
     * A new question: all four options shown and play running.
     */
    public final void reset() {
        options = new ArrayList<Integer>();
        for (int i = 1; i <= 4; i++) {
            options.add(i);
        }
        busy = false;
    }

    /**
     * The game is over at lastValue: a better score than the best is saved and synced.
     */
    public final void end() {
        finished = true;
        if (lastValue == 0) {
            return;
        }
        ScoreTable score = new ScoreTable(0);
        score.score = lastValue;
        score.time = elapsedTime;
        score.percent = (double) optionCount / values.length;
        score.tag = "Millionaire Game";
        score.subject = subject;
        if (score.isBetterThan(scoreTable)) {
            ScoreTable.saveIfBetter(score);
            scoreTable = score;
            new ApiClient((byte) 13).execute(null);
        }
    }

    /**
     * Plays millionaire/filename, looping or once.
     */
    public final void playSound(Context context, String filename, boolean loop, boolean playNext) {
        try (AssetFileDescriptor afd = context.getAssets().openFd("millionaire/".concat(filename))) {
            player.stop();
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setLooping(loop);
            player.prepare();
            player.start();
        } catch (IOException e) {
        }
    }
}
