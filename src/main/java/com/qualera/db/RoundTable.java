/*
 * Holds one row of round_table, whose fields RoundDao_Impl binds column by column. subjects holds
 * a JSON array string that getSubjectList parses with Gson, and upload queues a one-item list for
 * an asynchronous database write.
 */
package com.qualera.db;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncRunner;
import unnamed.DbWriteTask;
import unnamed.SpeechCallback;

public class RoundTable {
   public long entryDate;
   public long id;
   public boolean posted = false;
   public long resultId;
   public int round;
   public boolean started = false;
   public long submitDate;
   public double totalMark;
   public double totalScore;
   public int totalTimeSpent;
   public String subjects = "";

   public static void upload(RoundTable round) {
      ArrayList rounds = new ArrayList();
      rounds.add(round);
      AsyncRunner.execute(new DbWriteTask(rounds, (byte)1), new SpeechCallback((byte)3));
   }

   public final List<String> getSubjectList() {
      Gson gson = new Gson();
      ArrayList list = new ArrayList();
      // Parses into a raw ArrayList, so each element is whatever type Gson picks for its JSON
      // value. With the default empty subjects, Gson returns null rather than an empty list.
      return (List)gson.fromJson(this.subjects, list.getClass());
   }

   public final boolean isSubmitted() {
      // A submitDate of 0, or any value up to 10, counts as not submitted.
      return this.submitDate > 10L;
   }
}
