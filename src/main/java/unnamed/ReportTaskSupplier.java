/*
 * Produces one of four background results, reading first and second as the inputs the selected
 * kind needs. The subject report turns a scoreboard's results into an HTML page wrapped in
 * ImportedMaterial. The lecture task loads or creates a row, lets a callback see it, then saves
 * it. The chat cleanup waits for shutdown before clearing anything. The casts of first and second
 * must match the kind, or get fails with ClassCastException.
 */
package unnamed;

import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.qualera.db.AppDB;
import com.qualera.db.ChallengeResultTable;
import com.qualera.db.LectureTestDao;
import com.qualera.db.LectureTestDao_Impl;
import com.qualera.db.LectureTestTable;
import com.qualera.db.LiveChatMessageDao_Impl;
import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public final class ReportTaskSupplier implements Supplier {
   public final byte kind;
   public final Object first;
   public final Object second;

   public ReportTaskSupplier(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   // kind selects the task: 0 subject analysis report, 1 lecture test record,
   // 2 live chat cleanup, anything else a score lookup
   @Override
   public final Object get() {
      switch(this.kind) {
         case 0: {
            ChallengeScoreboardActivity activity = (ChallengeScoreboardActivity)this.first;
            ServerResponse response = (ServerResponse)this.second;
            int defaultIndex = ChallengeScoreboardActivity.DEFAULT_INDEX;
            List results = activity.viewModel.results;
            // The shared round config is created on first use and stored back into
            // CourseDataLoader, so later calls see the same subject list.
            RoundConfig config = CourseDataLoader.config;
            if (config == null) {
               config = new RoundConfig();
               CourseDataLoader.config = config;
            }
            List subjects = config.subjects;
            HashMap entriesBySubject = new HashMap();
            int subjectCount = subjects.size();

            // Entries are grouped per subject in config order. A result is added under every
            // subject its result map contains, so one result can feed several rows.
            for(int i = 0; i < subjectCount; ++i) {
               String subject = (String)subjects.get(i);
               int resultCount = results.size();

               for(int j = 0; j < resultCount; ++j) {
                  ChallengeResultTable table = (ChallengeResultTable)results.get(j);
                  if (table.getResultMap().containsKey(subject)) {
                     ScoreEntry scoreEntry = new ScoreEntry(table, subject);
                     // The keys from getKeysWithoutAll are joined with a comma and a space, so
                     // keys A, B and C become A, B, C. An empty key list leaves the text empty.
                     ArrayList keys = table.getKeysWithoutAll();
                     StringBuilder builder = new StringBuilder();
                     Iterator keyIterator = keys.iterator();
                     if (keyIterator.hasNext()) {
                        builder.append((CharSequence)keyIterator.next());

                        while(keyIterator.hasNext()) {
                           builder.append((CharSequence)", ");
                           builder.append((CharSequence)keyIterator.next());
                        }
                     }

                     scoreEntry.keysText = builder.toString();
                     // computeIfAbsent creates a subject's list when its first entry arrives, so a
                     // subject with no matching result never gets a key.
                     List subjectEntries = (List)entriesBySubject.computeIfAbsent(subject, new ListFactory((byte)16));
                     subjectEntries.add(scoreEntry);
                  }
               }
            }

            // When no subject matched, a plain message is returned with false instead of a page.
            if (entriesBySubject.size() == 0) {
               return new ImportedMaterial("There is no data to analyze.", false);
            }

            ArrayList statistics = new ArrayList();
            HashMap topScorers = new HashMap();
            Iterator subjectIterator = entriesBySubject.keySet().iterator();

            while(subjectIterator.hasNext()) {
               String subject = (String)subjectIterator.next();
               List entries = (List)entriesBySubject.get(subject);
               // After sorting with ScoreComparator, the scores list follows the same order and
               // the last entry is taken as the highest scorer.
               entries.sort(new ScoreComparator(response, (byte)0));
               List scores = (List)entries.stream().map(new DoubleFieldFunction(response, (byte)0)).collect(Collectors.toList());
               ScoreEntry best = (ScoreEntry)entries.get(entries.size() - 1);
               String scorer = best.username;
               // When the best entry belongs to the current user, the name is shown as You; the
               // comparison ignores case.
               if (scorer.equalsIgnoreCase(UserTable.getInstance().username)) {
                  scorer = "You";
               }

               topScorers.put(subject, scorer);
               AbstractMap.SimpleEntry statisticsEntry = new AbstractMap.SimpleEntry(subject, new ListStatistics(scores));
               statistics.add(statisticsEntry);
            }

            // Rows are ordered by SwitchComparator over the subject-and-statistics pairs, not by
            // the config order used when grouping.
            statistics.sort(new SwitchComparator((byte)28));
            ArrayList subjectColumn = new ArrayList();
            ArrayList scorerColumn = new ArrayList();
            ArrayList countColumn = new ArrayList();
            ArrayList highestColumn = new ArrayList();
            ArrayList lowestColumn = new ArrayList();
            ArrayList meanColumn = new ArrayList();
            ArrayList medianColumn = new ArrayList();
            ArrayList modeColumn = new ArrayList();
            String[] headers = new String[]{"Subject", "Count", "Highest Scorer", "Highest Score", "Lowest Score", "Mean Score", "Median Score", "Mode Score"};
            int statisticsCount = statistics.size();
            int index = 0;

            // Each pass appends one row to all eight columns so that they stay the same length.
            // Once index reaches the row count, the columns are keyed by header text and rendered.
            while(true) {
               if (index >= statisticsCount) {
                  HashMap columns = new HashMap();
                  // Columns are looked up by header name, so the order in which they were filled
                  // does not matter; only the headers array sets the display order.
                  columns.put((String)Arrays.asList(headers).get(0), subjectColumn);
                  columns.put((String)Arrays.asList(headers).get(1), countColumn);
                  columns.put((String)Arrays.asList(headers).get(2), scorerColumn);
                  columns.put((String)Arrays.asList(headers).get(3), highestColumn);
                  columns.put((String)Arrays.asList(headers).get(4), lowestColumn);
                  columns.put((String)Arrays.asList(headers).get(5), meanColumn);
                  columns.put((String)Arrays.asList(headers).get(6), medianColumn);
                  columns.put((String)Arrays.asList(headers).get(7), modeColumn);
                  // The table follows the header order, then gets a Subject Analysis heading and
                  // an Analysis head, and the full page is returned with true.
                  String table = LogUtil.buildHtmlTable(Arrays.asList(headers), columns, true);
                  String head = LogUtil.buildHtmlHead("Analysis");
                  String title = "<h3>Subject Analysis</h3>";
                  table = LogUtil.buildHtmlPage(title.concat(table), head);
                  return new ImportedMaterial(table, true);
               }

               String subject = (String)((AbstractMap.SimpleEntry)statistics.get(index)).getKey();
               ListStatistics stats = (ListStatistics)((AbstractMap.SimpleEntry)statistics.get(index)).getValue();
               subjectColumn.add(subject);
               scorerColumn.add((String)topScorers.get(subject));
               countColumn.add(String.valueOf(stats.count));
               highestColumn.add(String.format("", stats.max));
               lowestColumn.add(String.format("", stats.min));
               meanColumn.add(String.format("", stats.mean));
               medianColumn.add(String.format("", stats.median));
               modeColumn.add(String.format("", stats.getMode()));
               ++index;
            }
         }
         case 1: {
            LectureItem item = (LectureItem)this.first;
            DispatchCallback callback = (DispatchCallback)this.second;
            AppDB db = AppDB.getInstance();
            LectureTestDao dao = db.lectureTestDao();
            // The row is found by the item's cache key, which also becomes materialCode when a new
            // row is created.
            LectureTestTable table = ((LectureTestDao_Impl)dao).getByMaterialCode(item.getCacheKey());
            LectureTestTable result;
            if (table != null) {
               // The callback sees the row before it is written, so anything it changes on the row
               // is included in the upsert or insert.
               callback.onResult(table);
               ((LectureTestDao_Impl)db.lectureTestDao()).upsert(table);
               result = table;
            } else {
               table = new LectureTestTable();
               table.materialCode = item.getCacheKey();
               // A new row gets the current time for both lastDate and entryDate, taken by two
               // separate now calls.
               table.lastDate = AssetReader2.now();
               table.entryDate = AssetReader2.now();
               callback.onResult(table);
               // The id returned by insert is stored on the row, so the returned object carries
               // its database id.
               table.id = ((LectureTestDao_Impl)db.lectureTestDao()).insert(table);
               result = table;
            }

            return result;
         }
         case 2: {
            LiveChatController controller = (LiveChatController)this.first;
            LiveChatManager manager = (LiveChatManager)this.second;
            String error;
            try {
               // Cleanup waits for the manager to finish shutting down. It then clears messages
               // and deletes the media cache while holding controller.lock, so other code that
               // takes that lock does not run between the two steps.
               manager.awaitShutdown();
               synchronized(controller.lock) {
                  ((LiveChatMessageDao_Impl)AppDB.getInstance().liveChatMessageDao()).clear();
                  LiveChatController.deleteRecursively(controller.mediaCacheDir);
                  error = "";
               }
            } catch (Exception e) {
               // A failure while waiting or cleaning up is caught and returned as descriptive
               // text; after a clean run the result is an empty string.
               error = LiveChatWebSocket.describeError(e);
            }

            return error;
         }
         default: {
            // For this default kind, both inputs must be strings; they are passed as the two keys
            // of the score lookup.
            String firstKey = (String)this.first;
            String secondKey = (String)this.second;
            AppDB.getInstance();
            return ScoreTable.getOrCreate(firstKey, secondKey);
         }
      }
   }
}
