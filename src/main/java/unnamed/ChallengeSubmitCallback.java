/*
 * Submits the scores of a finished challenge round once its ResultTable arrives. onResult turns
 * the table's data map into an ExamReport and builds one stats entry per section, plus an
 * "__ALL__" entry for the whole exam. It posts these, with the round number and the RoundTable's
 * total score and time, to "challenge_submit". The reply goes to a ChallengeSubmitResult built
 * from the same activity, table and onDone Runnable, so onDone is passed on rather than run here.
 */
package unnamed;

import com.gallatec.qualera.ChallengeActivity;
import com.qualera.db.ResultTable;
import com.qualera.db.RoundTable;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChallengeSubmitCallback implements Callback {
   public final ChallengeActivity activity;
   public final int round;
   public final RoundTable table;
   public final Runnable onDone;

   public ChallengeSubmitCallback(ChallengeActivity activity, int round, RoundTable roundTable, Runnable runnable) {
      this.activity = activity;
      this.round = round;
      this.table = roundTable;
      this.onDone = runnable;
   }

   @Override
   public final void onResult(Object o) {
      // Any result type other than ResultTable throws ClassCastException at this cast.
      ResultTable resultTable = (ResultTable) o;
      int defaultIndex = ChallengeActivity.DEFAULT_INDEX;
      ChallengeActivity activity = this.activity;
      activity.getClass();
      ExamReport report = new ExamReport(resultTable.getDataMap());
      ApiClient client = new ApiClient((byte)13);
      RoundTable table = this.table;
      double totalScore = table.totalScore;
      int totalTime = table.totalTimeSpent;
      HashMap entries = new HashMap();
      ArrayList sectionNames = report.sectionNames;
      int sectionCount = sectionNames.size();

      // Each entry is keyed by section.name, while its "subject" holds the matching name from
      // sectionNames. Percent is scaledTotal over scaledAnswered, and aggregate is that ratio
      // times 100.0.
      for (int index = 0; index < sectionCount; index++) {
         SectionReport section = (SectionReport) report.sectionData.get(sectionNames.get(index));
         HashMap subjEntry = new HashMap();
         subjEntry.put("subject", sectionNames.get(index));
         subjEntry.put("score", section.scaledTotal);
         subjEntry.put("percent", section.scaledTotal / section.scaledAnswered);
         subjEntry.put("aggregate", section.scaledTotal / section.scaledAnswered * 100.0);
         subjEntry.put("time", section.totalTime);
         entries.put(section.name, subjEntry);
      }

      HashMap allEntry = new HashMap();
      allEntry.put("subject", "__ALL__");
      allEntry.put("score", report.totalMark);
      allEntry.put("percent", report.scaledMark / report.targetMark);
      // The overall aggregate is also multiplied by sectionCount. The products are evaluated left
      // to right, and then divided by targetMark.
      allEntry.put("aggregate", sectionCount * 100 * report.scaledMark / report.targetMark);
      allEntry.put("time", report.totalTime);
      entries.put("__ALL__", allEntry);
      ChallengeSubmitResult result = new ChallengeSubmitResult(activity, table, this.onDone, (byte)0);
      HashMap body = new HashMap();
      body.put("round", this.round);
      body.put("total_score", totalScore);
      body.put("total_time", totalTime);
      body.put("results", entries);
      // The post happens only after every section entry and the "__ALL__" entry are in the results
      // map.
      client.post("challenge_submit", body, result);
   }
}
