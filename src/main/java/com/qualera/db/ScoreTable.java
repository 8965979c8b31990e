/*
 * Holds one row of score_table and the logic that fills it. submitScores turns an exam report into
 * one row per section plus one overall row, then queues a database write whose completion path
 * carries the overall row to the caller's callback. saveIfBetter loads or creates the stored row
 * for a tag and subject on a worker thread, compares it with isBetterThan and writes back only an
 * improvement. Times stored in updateDate are Unix seconds.
 */
package com.qualera.db;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AsyncRunner;
import unnamed.Callback;
import unnamed.DbWriteTask;
import unnamed.DeferredTask;
import unnamed.DispatchTask;
import unnamed.ExamReport;
import unnamed.ReportTaskSupplier;
import unnamed.SectionReport;
import unnamed.TableResultConsumer;

public class ScoreTable {
   public long id;
   public double percent;
   public double score;
   public String subject;
   public String tag;
   public int time;
   @SerializedName("update_date")
   public long updateDate;

   public ScoreTable() {
   }

   public static void submitScores(ExamReport report, Callback callback) {
      ArrayList scores = new ArrayList();
      Iterator names = report.sectionNames.iterator();

      while(names.hasNext()) {
         String name = (String)names.next();
         // Each name in sectionNames must have an entry in sectionData; a missing entry gives a
         // null section and a NullPointerException on the next access.
         SectionReport section = (SectionReport)report.sectionData.get(name);
         ScoreTable sectionScore = new ScoreTable();
         sectionScore.subject = name;
         double value = section.totalMark;
         sectionScore.score = value;
         // percent is a fraction, not a percentage: 30 of 40 gives 0.75. Narrowing to float drops
         // precision, and a zero answeredMark gives NaN or Infinity rather than an exception.
         sectionScore.percent = (float)(value / section.answeredMark);
         sectionScore.time = section.totalTime;
         sectionScore.tag = "Exam Practice";
         scores.add(sectionScore);
      }

      // Overall entry covering every section
      ScoreTable total = new ScoreTable();
      // The overall row uses the subject "__ALL__" so it can sit beside per-section rows under the
      // same tag.
      total.subject = "__ALL__";
      total.score = report.totalMark;
      // Unlike the section rows, this ratio stays a double and is not narrowed to float. For
      // example, 60 of 80 gives 0.75.
      total.percent = total.score / report.answeredMark;
      total.time = report.totalTime;
      total.tag = "Exam Practice";
      scores.add(total);
      // The callback is wrapped together with the overall row, so the caller receives the total
      // rather than the section list.
      AsyncRunner.execute(new DbWriteTask(scores, (byte)2), new DeferredTask(new DispatchTask(callback, total, (byte)24), (byte)18));
   }

   public static void fetchScore(String tag, String subject, Callback callback) {
      AsyncRunner.fetch(new ReportTaskSupplier(tag, subject, (byte)3), new TableResultConsumer(callback, (byte)2));
   }

   public static ScoreTable getOrCreate(String tag, String subject) {
      AppDB db = AppDB.getInstance();
      ScoreTable found = ((ScoreDao_Impl)db.scoreDao()).findScore(tag, subject);
      ScoreTable score = found;
      if(found == null) {
         score = new ScoreTable();
         score.tag = tag;
         score.subject = subject;
         score.score = 0.0D;
         score.time = 0;
         score.percent = 0.0D;
         // Divides milliseconds by 1000 to store whole seconds, matching saveIfBetter.
         score.updateDate = System.currentTimeMillis() / 1000L;
         // The new row starts at zero score and zero time, and isBetterThan treats exactly that
         // pair as beaten by any non-zero score.
         score.id = ((ScoreDao_Impl)db.scoreDao()).insertScore(score);
      }

      return score;
   }

   public static void saveIfBetter(final ScoreTable newTable) {
      // Each call creates its own single-thread executor. shutdown below still lets the queued
      // task run to the end, after which the thread exits.
      ExecutorService executor = Executors.newSingleThreadExecutor();
      executor.execute(new Runnable() {
         public void run() {
            ScoreTable stored = ScoreTable.getOrCreate(newTable.tag, newTable.subject);
            // Only the score, percent, time and updateDate fields are copied, so the stored row
            // keeps its id, tag and subject.
            if(newTable.isBetterThan(stored)) {
               stored.score = newTable.score;
               stored.percent = newTable.percent;
               stored.time = newTable.time;
               stored.updateDate = System.currentTimeMillis() / 1000L;
               ((ScoreDao_Impl)AppDB.getInstance().scoreDao()).updateScore(stored);
            }

         }
      });
      executor.shutdown();
   }

   public final boolean isBetterThan(ScoreTable other) {
      double ownScore = this.score;
      if(ownScore == 0.0D) {
         return false;
      } else {
         double otherScore = other.score;
         // A score of 0 never wins. Otherwise, the comparison wins over an untouched zero/zero
         // row, or over any lower score, and on a tied score only the shorter time wins. For
         // example, 30 in 100 s beats 30 in 120 s, but 30 in 120 s does not beat 30 in 100 s.
         return otherScore == 0.0D && other.time == 0?true:(ownScore > otherScore?true:ownScore == otherScore && this.time < other.time);
      }
   }

   public ScoreTable(int i) {
   }
}
