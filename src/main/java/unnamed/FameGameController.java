/*
 * Holds the state of one Fame Game round: the enabled subjects of the first topic in the loaded
 * product config, counters for questions, correct answers, score and time, and a MediaPlayer for
 * sound. finishGame turns a non-zero score into a ScoreTable entry. If that entry beats the best
 * so far, it saves it, posts a high-score notification and runs an ApiClient task. playAudio plays
 * a clip from the millionaire assets folder on the shared player.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.gallatec.qualera.GameFameActivity;
import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class FameGameController {
   /**
    * Best result seen; null until a new high score replaces it.
    */
   public ScoreTable bestTable;
   public int elapsedTime;
   public boolean finished;
   public final CourseSession session;
   public final ArrayList subjects;
   /**
    * Maps each enabled subject name to its index in the objective's arrays, not its position in
    * subjects. Example: with subject 0 disabled, subject 1 sits first in subjects but maps to 1.
    */
   public final HashMap subjectIndex;
   public BufferPool settings;
   /**
    * Starts at 1 and is the divisor of the percent in finishGame.
    */
   public int questionCount;
   public int correctCount;
   public int score;
   public String subject;
   public boolean soundEnabled;
   public MediaPlayer player;

   public FameGameController() {
      this.settings = null;
      new ArrayList();
      this.questionCount = 1;
      this.correctCount = 0;
      this.score = 0;
      this.subject = "";
      this.finished = false;
      this.soundEnabled = false;
      this.elapsedTime = 0;
      this.bestTable = null;
      this.session = ProductConfig.load().getFirstTopic();
      this.subjects = new ArrayList();
      this.subjectIndex = new HashMap();

      // Only subjects flagged enabled are offered; the rest are skipped in both collections.
      for(int i = 0; i < this.session.objective.subjectCount; ++i) {
         if (this.session.objective.subjects[i].enabled) {
            String s = this.session.objective.subjectNames[i];
            this.subjects.add(s);
            this.subjectIndex.put(s, i);
         }
      }

      UserTable db = UserTable.getInstance();
      String curUsername = db.name;
   }

   public final void finishGame(GameFameActivity activity) {
      this.finished = true;
      // A zero score records nothing, and bestTable stays as it was.
      if (this.score != 0) {
         ScoreTable curScore = new ScoreTable(0);
         curScore.score = this.score;
         curScore.time = this.elapsedTime;
         // Example: 7 correct out of 10 questions passes 0.7 to ListUtils.round.
         curScore.percent = ListUtils.round(5, (float)this.correctCount / (float)this.questionCount);
         curScore.tag = "Fame Game";
         curScore.subject = this.subject;
         // Only a result better than bestTable is saved, announced and kept as the new best.
         if (curScore.isBetterThan(this.bestTable)) {
            ScoreTable.saveIfBetter(curScore);
            this.bestTable = curScore;
            String message = "Congratulations! You just got a new high score in " + TextUtil.join(new StringBuilder(), curScore.subject, " Fame Game") + ".\nNew Score: " + this.score + ".\nLet's celebrate! \ud83e\udd42";
            HashMap metaData = new HashMap();
            metaData.put("GameFameSelectActivity", "Play");
            ParcelWriter.postNotification("Fame Game High Prize", message, "GAME", metaData, false);
            (new ApiClient((byte)13)).execute(null);
         }
      }

   }

   public final void playAudio(Context context, String filename, boolean loop, boolean playNext) {
      // player must already be set, because it is used without a null check. The asset descriptor
      // is closed when the block ends, after prepare has run.
      try (AssetFileDescriptor afd = context.getAssets().openFd("millionaire/".concat(filename))) {
         this.player.stop();
         this.player.reset();
         this.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
         this.player.setLooping(loop);
         this.player.prepare();
         // A completion listener is set only for a single play that should chain while the game is
         // still running; otherwise it is cleared so a listener from an earlier clip cannot fire.
         if (playNext && !loop && !this.finished) {
            CompletionCallback callback = new CompletionCallback(this, context, (byte)3);
            this.player.setOnCompletionListener(callback);
         } else {
            this.player.setOnCompletionListener(null);
         }

         this.player.start();
      } catch (IOException e) {
      }

   }
}
