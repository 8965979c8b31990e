/*
 * Turns stored ResultTable records into report tables and also holds a set of unrelated static
 * helpers. The buildScoreSummary, buildSubjectAnalysis, buildSubjectStats and buildTopicStats
 * methods each return a LinkedHashMap whose keys are column headers in display order and whose
 * values are lists of cell strings, one entry per row. analyzeQuestions, analyzeTopics and
 * buildSubjectStatsHtml pass such a map, with a label list in the same order, to
 * LogUtil.buildTable to produce HTML. The other static helpers read a stream into bytes, spell
 * small numbers, scramble a string, parse a content type, resolve cursor columns and rethrow
 * errors carried by result objects. Instances store only a type byte and leave intent, result and
 * alignment behaviour to subclasses.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import com.qualera.db.ResultTable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.xmlpull.v1.XmlPullParser;

/**
 * Each instance carries only the type byte from the constructor, which toString reads; subclasses
 * supply the abstract intent, result-parsing and view-alignment methods.
 */
public abstract class ResultAnalysisHelper {
   public static Method cachedMethod;

   public static boolean loggingEnabled;

   public static boolean debugMode;

   public static int pendingCount;

   /**
    * Indexed by the tens digit; numberToWords reads it only for digits 2 to 9, because values
    * below 20 use smallNumberWords instead. Each word starts with a space so pieces can be joined
    * directly.
    */
   public static final String[] tensWords =
           {"", " ten", " twenty", " thirty", " forty", " fifty", " sixty", " seventy", " eighty", " ninety"};

   /**
    * Covers 0 to 19 and also supplies the ones digit and the hundreds count in numberToWords; the
    * empty entry at index 0 means a zero digit adds no word.
    */
   public static final String[] smallNumberWords =
           {"", " one", " two", " three", " four", " five", " six", " seven", " eight", " nine", " ten", " eleven",
            " twelve", " thirteen", " fourteen", " fifteen", " sixteen", " seventeen", " eighteen", " nineteen"};

   public static final Object syncLock = new Object();

   public static final Object monitorLock = new Object();

   /**
    * Selects the toString form; only the value 9 gets the alignment-style text.
    */
   public final byte type;

   public ResultAnalysisHelper(byte b) {
      this.type = b;
   }

   /**
    * Tests only for the attribute's presence in the Android resource namespace; an attribute with
    * the same local name in another namespace does not count.
    */
   public static boolean hasAndroidAttribute(XmlPullParser parser, String name) {
      return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
   }

   public static TypedArray obtainStyledAttributes(
           Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
      // Without a theme, attributes resolve against the plain resources; with a theme, theme
      // references resolve too, with no default style attribute or style resource (both 0).
      return theme == null ? resources.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
   }

   public static final void throwOnFailure(Object result) {
      // A Failure has its exception rethrown unchanged, checked ones included, through
      // sneakyThrow; any other object counts as a success value and passes. The throw keyword only
      // satisfies the compiler, since sneakyThrow always throws.
      if (result instanceof Failure) {
         throw sneakyThrow(((Failure) result).exception);
      }
   }

   public static byte[] readStreamBytes(InputStream input) throws IOException {
      ArrayDeque<byte[]> chunks = new ArrayDeque<>(20);
      // highestOneBit(0) is 0, so the first chunk size clamps to 128 bytes.
      int chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
      int total = 0;

      // The cap of Integer.MAX_VALUE - 8 bounds the total to what one array can hold; each pass
      // allocates one chunk and fills it completely before the next is made.
      while (total < Integer.MAX_VALUE - 8) {
         // The final chunk is trimmed so the running total cannot pass the cap.
         int size = Math.min(chunkSize, Integer.MAX_VALUE - 8 - total);
         byte[] chunk = new byte[size];
         chunks.add(chunk);

         int offset = 0;
         while (offset < size) {
            int read = input.read(chunk, offset, size - offset);
            // End of stream: the chunks so far, including this partly filled one, are joined using
            // the exact count read.
            if (read == -1) {
               return joinByteChunks(chunks, total);
            }

            offset += read;
            total += read;
         }

         // Chunks grow fourfold while under 4096 bytes, then double: 128, 512, 2048, 8192, 16384
         // and so on. The long arithmetic and clamping keep a doubled size from wrapping negative.
         long next = (long) chunkSize * (chunkSize < 4096 ? 4 : 2);
         if (next > 2147483647L) {
            chunkSize = Integer.MAX_VALUE;
         } else if (next < -2147483648L) {
            chunkSize = Integer.MIN_VALUE;
         } else {
            chunkSize = (int) next;
         }
      }

      // Reaching the cap means every chunk is full; one extra read tells an input of exactly the
      // maximum length from a longer one.
      if (input.read() != -1) {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      }

      return joinByteChunks(chunks, Integer.MAX_VALUE - 8);
   }

   /**
    * Sums each character code times its 1-based position, so order matters: "ab" gives 97 + 2*98 =
    * 293 while "ba" gives 98 + 2*97 = 292. Long strings wrap silently under int arithmetic.
    */
   public static int weightedHash(final String str) {
      int hash = 0;
      for (int i = 0; i < str.length(); i++) {
         hash += (i + 1) * str.charAt(i);
      }
      return hash;
   }

   public static LinkedHashMap buildScoreSummary(final List<ResultTable> records) {
      // Fewer than two records yields a map with no columns at all.
      if (records.size() < 2) {
         return new LinkedHashMap<>();
      }

      final List<ResultTable> sortedData = new ArrayList(records);
      // Sorting a copy by entryDate makes its first and last elements the earliest and latest
      // entries for the timeline row; the caller's list keeps its order.
      sortedData.sort(Comparator.comparingLong(rec -> rec.entryDate));

      final long firstDate = sortedData.get(0).entryDate;
      final long lastDate = ((ResultTable) StringUtil.getFromEnd(1, sortedData)).entryDate;
      final List<Double> scores = sortedData.stream().map(r -> r.totalScore).collect(Collectors.toList());
      // Scores are sorted ascending before ListStatistics is built, the same order in which
      // buildSubjectStats hands them over.
      Collections.sort(scores);
      final ListStatistics stats = new ListStatistics(scores);
      final int totalSeconds = sortedData.stream().mapToInt(r -> r.totalTimeSpent).sum();
      final double totalScore = sortedData.stream().mapToDouble(r -> r.totalScore).sum();

      final List<String> labels = Arrays.asList("Name", "Value"); // Column names
      final List<String> names = new ArrayList<String>(); // Column 1
      final List<String> values = new ArrayList<String>(); // Column 2

      names.add("Count");
      values.add(String.valueOf(stats.count));

      names.add("Highest Score");
      // The score rows are rounded to whole numbers with %.0f in the default locale.
      values.add(String.format("%.0f", stats.max));

      names.add("Lowest Score");
      values.add(String.format("%.0f", stats.min));

      names.add("Mean Score");
      values.add(String.format("%.0f", stats.mean));

      names.add("Median Score");
      values.add(String.format("%.0f", stats.median));

      names.add("Mode Score");
      values.add(String.format("%.0f", stats.getMode()));

      names.add("Total Time Spent");
      values.add(DateUtil.formatDuration(totalSeconds, "hour", "minute", "second", true));

      names.add("Average Speed");
      // Speed is score per minute over all records: a combined score of 150 in 300 seconds gives
      // 150 * 60 / 300 = 30. A total time of zero yields 0 instead of dividing by zero.
      values.add(CursorUtil.formatValue(3, totalSeconds == 0 ? 0d : totalScore * 60.0 / totalSeconds) +
                      " score per minute");

      // entryDate is narrowed to int before formatting; both ends of the range come from the
      // sorted copy.
      String timeline = DateUtil.formatDate((int) firstDate, "MMMM dd, yyyy") + " to " +
              DateUtil.formatDate((int) lastDate, "MMMM dd, yyyy");
      names.add("Timeline");
      values.add(timeline);

      // All columns added to the map
      LinkedHashMap<String, List<String>> map = new LinkedHashMap<String, List<String>>();
      map.put(labels.get(0), names);
      map.put(labels.get(1), values);
      return map;
   }

   /**
    * Per-season question tally for one subject, built from each record's parsed ExamReport;
    * analyzeQuestions pairs it with a matching label list.
    */
   public static LinkedHashMap buildSubjectAnalysis(final String subject, final List<ResultTable> records) {
      // retrieve each question in this subject, together with their scores
      if (records.size() < 2) {
         return new LinkedHashMap();
      }

      final HashMap<String, Integer> attemptCounts = new HashMap<>(); // questions available at the start
      final HashMap<String, Integer> correctCounts = new HashMap<>(); // answered questions
      final HashMap<String, Integer> timeSpents = new HashMap<>(); // total time spent in seconds
      final HashMap<String, List<String>> unsolved = new HashMap<>(); // questions you still do not have the correct answer...
      final HashMap<String, List<String>> solved = new HashMap<>();

      for (ResultTable rec : records) {
         // Records that never covered the subject are skipped before any parsing.
         if (!rec.getScoresBySubject().containsKey(subject)) {
            continue;
         }

         // An exception while parsing a record skips the rest of that record, but counts already
         // added from its earlier questions stay.
         try {
            // process each record
            final ExamReport report = new ExamReport(rec.getDataMap());
            final SectionReport ses = (SectionReport) report.sectionData.get(subject);
            final ArrayList<QuestionRecord> questions = ses.questions;

            for (QuestionRecord q : questions) {
               // process each question
               final String season = q.season;
               final String index = q.originalQuestionNumber;

               // All five maps gain the season key together, so later get calls for that season
               // never return null.
               if (!attemptCounts.containsKey(season)) {
                  attemptCounts.put(season, 0);
                  correctCounts.put(season, 0);
                  timeSpents.put(season, 0);
                  unsolved.put(season, new ArrayList<String>());
                  solved.put(season, new ArrayList<String>());
               }

               // Counts every question record seen for the season across all records, answered or
               // not; this fills the Start Count column.
               attemptCounts.put(season, attemptCounts.get(season) + 1);

               // Answered questions are counted here and shown under Attempt Count.
               if (q.isAnswered()) {
                  // question has been answered
                  correctCounts.put(season, correctCounts.get(season) + 1);

                  if (q.isFullScore()) {
                     // correct answer
                     unsolved.get(season).remove(index);

                     if (!solved.get(season).contains(index)) {
                        solved.get(season).add(index);
                     }
                  } else if (!unsolved.get(season).contains(index) && !solved.get(season).contains(index)) {
                     unsolved.get(season).add(index);
                  }
               }

               // q.time is added whether or not the question was answered.
               timeSpents.put(season, timeSpents.get(season) + q.time);
            }
         } catch (Exception ex) {
            // error found in processing
         }
      }

      if (attemptCounts.isEmpty()) {
         // data entry is empty. return an empty report
         return new LinkedHashMap();
      }

      // ensure seasons follow in ascending order
      final ArrayList<String> seasons = new ArrayList<String>(attemptCounts.keySet());
      // Seasons sort as strings, so "9" would come after "10"; every column follows this order.
      Collections.sort(seasons);

      // generate columns
      final ArrayList<String> questionColumn =
              new ArrayList<String>();
      final ArrayList<String> attemptColumn =
              new ArrayList<String>();
      final ArrayList<String> scoreColumn =
              new ArrayList<String>();
      final ArrayList<String> unsolvedColumn =
              new ArrayList<String>();

      for (String s : seasons) {
         questionColumn.add(attemptCounts.get(s).toString());
         attemptColumn.add(correctCounts.get(s).toString());
         scoreColumn.add(DateUtil.formatSeconds(timeSpents.get(s)));

         final List<String> uq = unsolved.get(s);

         if (uq.isEmpty()) {
            unsolvedColumn.add("-");
         } else {
            // Failed numbers sort numerically, so "10", "2", "7" become "2, 7, 10". This runs
            // outside the try block, so a non-numeric question number throws NumberFormatException
            // out of the method.
            uq.sort(new Comparator<String>() {
               @Override
               public int compare(String o1, String o2) {
                  final int i = Integer.parseInt(o1);
                  final int j = Integer.parseInt(o2);
                  return i - j;
               }
            });
            final StringBuilder builder = new StringBuilder();
            final int n = uq.size();
            for (int i = 0; i < n; i++) {
               builder.append(uq.get(i));
               if (i + 1 < n) {
                  // separator after every item except the last
                  builder.append(", ");
               }
            }

            unsolvedColumn.add(builder.toString());
         }
      }

      // The key order must match the labels that analyzeQuestions passes to LogUtil.buildTable:
      // the failed list goes fourth and time spent last, which is why unsolvedColumn is put before
      // scoreColumn.
      final List<String> labels = Arrays.asList("Season", "Start Count",
              "Attempt Count", "Failed Questions", "Time Spent");

      final LinkedHashMap map = new LinkedHashMap();
      map.put(labels.get(0), seasons);
      map.put(labels.get(1), questionColumn);
      map.put(labels.get(2), attemptColumn);
      map.put(labels.get(3), unsolvedColumn);
      map.put(labels.get(4), scoreColumn);

      return map;
   }

   /**
    * Per-subject statistics across all records, one row per subject ordered by median score;
    * caption completes the Max, Min, Mean, Median and Mode headers, and integral picks
    * whole-number or one-decimal formatting.
    */
   public static LinkedHashMap buildSubjectStats(final List<ResultTable> records,
                                                 final String caption, boolean integral) {

      final LinkedHashMap<String, List<Double>> scores = new LinkedHashMap<String, List<Double>>();

      for (ResultTable record : records) {
         // Scores gather in record order, and the LinkedHashMap keeps subjects in first-seen
         // order. Because List.sort is stable, that order also settles ties in the later median
         // sort.
         final HashMap<String, Double> subjectScores = record.getScoresBySubject();
         for (String t : subjectScores.keySet()) {
            final Double s = subjectScores.get(t);
            if (!scores.containsKey(t)) {
               scores.put(t, new ArrayList<Double>());
            }
            scores.get(t).add(s);
         }
      }

      // get total time also
      final HashMap<String, List<Integer>> scoreTimes = new HashMap<String, List<Integer>>();

      for (ResultTable r : records) {
         // subjects and timeSpents are parallel comma-separated lists, so the i-th time belongs to
         // the i-th subject and both lists need matching counts. Times are trimmed before parsing
         // but subject names are not, so a space after a comma becomes part of the name.
         final String[] ses = r.subjects.split(",");
         final String[] ts = r.timeSpents.split(",");
         final int n = ses.length;
         // Because this map is rebuilt for each record, a subject listed twice in one record keeps
         // only its last time.
         final HashMap<String, Integer> subjectTimes = new HashMap<>();
         for (int i = 0; i < n; i++) {
            subjectTimes.put(ses[i], Integer.parseInt(ts[i].trim()));
         }
         for (String t : subjectTimes.keySet()) {
            final Integer ti = subjectTimes.get(t);
            if (!scoreTimes.containsKey(t)) {
               scoreTimes.put(t, new ArrayList<Integer>());
            }
            scoreTimes.get(t).add(ti);
         }
      }

      // get all timestamps
      final HashMap<String, List<Long>> timestamps = new HashMap<String, List<Long>>();

      for (ResultTable record : records) {
         final String[] ses = record.subjects.split(",");
         for (String s : ses) {
            if (!timestamps.containsKey(s)) {
               timestamps.put(s, new ArrayList<Long>());
            }
            // Timestamps are appended in the order the records arrive, not sorted, so each
            // subject's first and last entries reflect input order.
            timestamps.get(s).add(record.entryDate);
         }
      }

      final LinkedHashMap<String, Double> medians = new LinkedHashMap<>();
      final LinkedHashMap<String, Integer> timeSpent = new LinkedHashMap<>();

      for (String s : scores.keySet()) {
         final List<Double> sc = scores.get(s);
         final ArrayList<Double> newList = new ArrayList<>(sc);
         // The lookup expects every subject that has scores to also appear in some record's
         // subjects string.
         timeSpent.put(s, scoreTimes.get(s).stream().mapToInt(Integer::intValue).sum());

         Collections.sort(newList);
         // The median used for ordering comes from ListStatistics.percentile at 0.5 on the sorted
         // copy.
         final double median = ListStatistics.percentile(newList.stream().mapToDouble(Double::doubleValue).toArray(), 0.5);
         medians.put(s, median);
      }

      final List<HashMap.Entry<String, Double>> list = new ArrayList<>(medians.entrySet());

      list.sort(new Comparator<HashMap.Entry<String, Double>>() {
         @Override
         public int compare(HashMap.Entry<String, Double> o1, HashMap.Entry<String, Double> o2) {
            // highest median first
            return Double.compare(o2.getValue(), o1.getValue());
         }
      });

      final List<String> subjects = list.stream().map(e -> e.getKey())
              .collect(Collectors.toList());

      // Question counts per subject come from the parallel numberQuestions list, aligned by index
      // with subjects in the same way as timeSpents.
      final HashMap<String, List<Integer>> qns = new HashMap<>();

      // number of questions
      for (ResultTable rec : records) {
         String[] ses = rec.subjects.split(",");
         String[] ns = rec.numberQuestions.split(",");

         final int n = ses.length;
         final HashMap<String, Integer> qnCounts = new HashMap<>();
         for (int i = 0; i < n; i++) {
            qnCounts.put(ses[i], Integer.parseInt(ns[i].trim()));
         }

         for (String t : qnCounts.keySet()) {
            final Integer qn = qnCounts.get(t);
            if (!qns.containsKey(t)) {
               qns.put(t, new ArrayList<Integer>());
            }
            qns.get(t).add(qn);
         }
      }

      // generate columns
      final ArrayList<String> subjectColumn = new ArrayList<String>();
      final ArrayList<String> practiceColumn = new ArrayList<String>();
      final ArrayList<String> questionColumn = new ArrayList<String>();
      final ArrayList<String> meanColumn = new ArrayList<String>();
      final ArrayList<String> medianColumn = new ArrayList<String>();
      final ArrayList<String> modeColumn = new ArrayList<String>();
      final ArrayList<String> maxColumn = new ArrayList<String>();
      final ArrayList<String> minColumn = new ArrayList<String>();
      final ArrayList<String> timeSpentColumn =
              new ArrayList<String>();
      final ArrayList<String> timelineColumn =
              new ArrayList<String>();

      // With integral true, 72.6 shows as 73 (%.0f); with false it shows as 72.6 (%.1f).
      final String format = integral ? "%.0f" : "%.1f";
      final DateTimeFormatter fmt = DateTimeFormat.forPattern("MMMM dd, yyyy");

      for (String s : subjects) {
         final List<Double> sc = scores.get(s);
         final ArrayList<Double> newList = new ArrayList<>(sc);
         Collections.sort(newList);

         final List<Integer> quns = qns.get(s);
         final ListStatistics stats = new ListStatistics(newList);
         subjectColumn.add(s);
         practiceColumn.add(Integer.toString(sc.size()));
         questionColumn.add(Integer.toString(quns.stream().mapToInt(Integer::intValue).sum()));
         maxColumn.add(String.format(Locale.getDefault(), format, stats.max));
         minColumn.add(String.format(Locale.getDefault(), format, stats.min));
         meanColumn.add(String.format(Locale.getDefault(), format, stats.mean));
         medianColumn.add(String.format(Locale.getDefault(), format, stats.median));
         modeColumn.add(String.format(Locale.getDefault(), format, stats.getMode()));
         timeSpentColumn.add(DateUtil.formatSeconds(timeSpent.get(s)));

         // The range runs from the subject's first timestamp to the one at position count - 1,
         // where count is the subject's number of scores; with a single score both ends are the
         // same date.
         long start = timestamps.get(s).get(0);
         long end = timestamps.get(s).get(0);
         if (sc.size() > 1) {
            end = timestamps.get(s).get(sc.size() - 1);
         }
         // entryDate is treated as a number of seconds added to the epoch start built here, in the
         // default time zone, narrowed to int and shown with the MMMM dd, yyyy pattern.
         timelineColumn.add(new DateTime(1970, 1, 1,
                 0, 0, 0).plusSeconds((int) start).toString(fmt) + " to " + new DateTime(1970, 1, 1,
                 0, 0, 0).plusSeconds((int) end).toString(fmt));
      }

      final List<String> labels =
              Arrays.asList("Subject", "Practice Count", "Question Count",
                      "Max ".concat(caption), "Min ".concat(caption), "Mean ".concat(caption),
                      "Median ".concat(caption), "Mode ".concat(caption), "Time Spent", "Timeline");

      final LinkedHashMap map = new LinkedHashMap();
      map.put(labels.get(0), subjectColumn);
      map.put(labels.get(1), practiceColumn);
      map.put(labels.get(2), questionColumn);
      map.put(labels.get(3), maxColumn);
      map.put(labels.get(4), minColumn);
      map.put(labels.get(5), meanColumn);
      map.put(labels.get(6), medianColumn);
      map.put(labels.get(7), modeColumn);
      map.put(labels.get(8), timeSpentColumn);
      map.put(labels.get(9), timelineColumn);

      return map;
   }

   /**
    * Rebuilds the same header list as buildSubjectStats so that the table labels line up with that
    * map's keys, then wraps the HTML table in a div.
    */
   public static String buildSubjectStatsHtml(final List<ResultTable> records,
                                              final String caption, boolean integral) {
      final List<String> labels =
              Arrays.asList("Subject", "Practice Count", "Question Count",
                      "Max ".concat(caption), "Min ".concat(caption), "Mean ".concat(caption),
                      "Median ".concat(caption), "Mode ".concat(caption), "Time Spent", "Timeline");

      return StringUtil.wrapInTags("<div>",
              LogUtil.buildTable(labels, buildSubjectStats(records, caption, integral), true), "</div>");
   }

   /**
    * Builds a per-subject series of (record position, value) pairs. Positions start at 1 and count
    * every record, so a subject missing from a record leaves a gap in its positions rather than
    * renumbering them.
    */
   public static HashMap collectScoreSeries(final List<ResultTable> records, boolean useScore) {
      final HashMap<String, List<AbstractMap.Entry<Integer, Double>>> scores = new HashMap<>();

      HashMap<String, Double> tuple = null;
      Map<String, Double> subjectScores;

      int count = 0;

      for (ResultTable record : records) {
         ++count;

         if (useScore) {
            subjectScores = record.getScoresBySubject();
         } else {
            // compute speed here. time based speed
            final String[] ses = record.subjects.split(",");
            final String[] ses2 = record.scores.split(",");
            final String[] ts = record.timeSpents.split(",");
            final int n = ses2.length;
            tuple = new HashMap<String, Double>();

            for (int i = 0; i < n; i++) {
               final double seconds = Double.parseDouble(ts[i].trim());
               double speed = 0;

               // A non-positive time gives a speed of 0. Otherwise a score of 30 over 120 seconds
               // gives 30 * 60 / 120 = 15.0.
               if (!(seconds <= 0)) {
                  speed = Double.parseDouble(ses2[i].trim()) * 60d / seconds; // score per minute
               }

               tuple.put(ses[i], speed);
            }

            subjectScores = tuple;
         }

         for (String t : subjectScores.keySet()) {
            final Double d = subjectScores.get(t);
            if (!scores.containsKey(t)) {
               scores.put(t, new ArrayList<AbstractMap.Entry<Integer, Double>>());
            }
            scores.get(t).add(new AbstractMap.SimpleEntry<Integer, Double>(count, d));
         }
      }

      return scores;
   }

   /**
    * Sums question counts, scores and obtainable marks per topic of one subject across all
    * records, and orders the topics by total score.
    */
   public static LinkedHashMap buildTopicStats(final String subject, List<ResultTable> records) {
      if (records == null || records.size() < 2) {
         return new LinkedHashMap<>();
      }

      HashMap<String, TopicScores> counts = new HashMap<>();

      for (ResultTable r : records) {
         // not all records contain this subject
         if (!r.getScoresBySubject().containsKey(subject)) {
            continue;
         }

         // A missing section or topic map skips the record; other exceptions are swallowed, and
         // any sums already added from that record stay in place.
         try {
            final ExamReport report = new ExamReport(r.getDataMap());
            final SectionReport ses = (SectionReport) report.sectionData.get(subject);
            if (ses == null) {
               continue;
            }
            final LinkedHashMap<String, TopicScores> topics = ses.topics;
            if (topics == null) {
               continue;
            }

            for (String t : topics.keySet()) {
               final TopicScores ts = (TopicScores) ses.topics.get(t); // latest data value for the topic

               // The first sighting of a topic creates a zeroed accumulator; the record's own
               // TopicScores object is only read, never stored.
               if (!counts.containsKey(t)) {
                  // initialize with zero counts
                  TopicScores newEntry = new TopicScores();
                  newEntry.score = 0.0d;
                  newEntry.obtainableMark = 0.0d;
                  newEntry.questionCount = 0;
                  counts.put(t, newEntry);
               }

               counts.get(t).questionCount = counts.get(t).questionCount + ts.questionCount;
               counts.get(t).score = counts.get(t).score + ts.score;
               counts.get(t).obtainableMark = counts.get(t).obtainableMark + ts.obtainableMark;
            }
         } catch (Exception ex) {
         }
      }

      // A single topic is not reported; at least two topics are needed for a table.
      if (counts.size() < 2) {
         return new LinkedHashMap<>();
      }

      final List<HashMap.Entry<String, TopicScores>> list = new ArrayList<>(counts.entrySet());
      list.sort(new Comparator<HashMap.Entry<String, TopicScores>>() {
         @Override
         public int compare(HashMap.Entry<String, TopicScores> o1, HashMap.Entry<String, TopicScores> o2) {
            // highest score first
            return Double.compare(o2.getValue().score, o1.getValue().score);
         }
      });

      final List<String> subjectNames = list.stream().map(e -> e.getKey())
              .collect(Collectors.toList());

      final ArrayList<String> questionColumn = new ArrayList<String>();
      final ArrayList<String> scoreColumn = new ArrayList<String>();
      final ArrayList<String> obtainableColumn = new ArrayList<String>();

      for (final String subj : subjectNames) {
         TopicScores counter = counts.get(subj);
         questionColumn.add(Integer.toString(counter.questionCount));
         // Score and obtainable totals are rounded to whole numbers in the default locale.
         scoreColumn.add(String.format(Locale.getDefault(), "%.0f", counter.score));
         obtainableColumn.add(String.format(Locale.getDefault(), "%.0f", counter.obtainableMark));
      }

      final List<String> labels = Arrays.asList("Topic",
              "Question Count", "Score", "Obtainable Mark");

      final LinkedHashMap<String, List<String>> map = new LinkedHashMap<String, List<String>>();
      map.put(labels.get(0), subjectNames);
      map.put(labels.get(1), questionColumn);
      map.put(labels.get(2), scoreColumn);
      map.put(labels.get(3), obtainableColumn);

      return map;
   }

   /**
    * Reverses in place by swapping mirrored pairs up to the midpoint. An odd length leaves the
    * middle character fixed, and an empty array passes through because the loop never runs.
    */
   public static void reverseChars(final char[] value) {
      if (value.length == 1) {
         return;
      }

      final int n = value.length;
      for (int j = 0; j < n / 2; j++) // swap the first and last elements
      {
         final char tmp = value[j];
         value[j] = value[n - j - 1];
         value[n - j - 1] = tmp;
      }
   }

   /**
    * Wraps the buildSubjectAnalysis table in HTML with a heading and explanatory notes; a false
    * flag comes with the insufficient-data message instead of a report.
    */
   public static ImportedMaterial analyzeQuestions(String subject, final List<ResultTable> records) {
      if (records.size() < 2) {
         return new ImportedMaterial("There is no sufficient data to analyze.", false);
      }

      // These labels repeat the key order of buildSubjectAnalysis, so the table header matches its
      // columns.
      final List<String> labels =
              Arrays.asList("Season", "Start Count",
                      "Attempt Count", "Failed Questions", "Time Spent");

      final LinkedHashMap map = buildSubjectAnalysis(subject, records);
      // An empty map means no question records for the subject could be gathered.
      if (map.size() == 0) {
         return new ImportedMaterial("There is no sufficient data to analyze.", false);
      }

      String scoreText = LogUtil.appendSection(ViewStringUtils.concatFiveStrings("<h3>", subject, " Question Analysis</h3>",
              LogUtil.buildTable(labels, map, true),
              "<p><h3>Note</h3><ul><li>Start Count - the number of questions available to answer when the test starts.</li><li>Attempt Count - the number of questions you actually answered. A question is said to be attempted when an option is selected (for objective question) or answered typed (for theory question).</li><li>Failed Questions - these are the question numbers of questions you incorrectly attempted. These are questions you attempted once or many times but still failed them. This means you have never answered those questions correctly even after multiple trials. If a failed question is correctly answered after subsequent attempt, it will be removed from the list.</li></ul></p>"),
              LogUtil.buildHeader("Analysis"));

      return new ImportedMaterial(scoreText, true);
   }

   public static ImportedMaterial analyzeTopics(String subject, final List<ResultTable> records) {
      if (records == null || records.size() < 2) {
         return new ImportedMaterial("There is no sufficient data to analyze.", false);
      }

      final List<String> labels = Arrays.asList("Topic",
              "Question Count", "Score", "Obtainable Mark");

      // buildTopicStats also returns an empty map when fewer than two topics were found, which
      // leads to the same message.
      final LinkedHashMap<String, List<String>> report = buildTopicStats(subject, records);
      if (report.size() == 0) {
         return new ImportedMaterial("There is no sufficient data to analyze.", false);
      }

      String resultString = LogUtil.appendSection(
              ViewStringUtils.concatFourStrings("<h3>", subject, " Topic Analysis</h3>",
                      LogUtil.buildTable(labels, report, true)),
              LogUtil.buildHeader("Analysis"));

      return new ImportedMaterial(resultString, true);
   }

   /**
    * Scrambles the characters: the hashes of the string and of its reverse are passed to a new
    * PrefsAndRandom, which is not kept, and the swaps below draw their indices from the static
    * PrefsAndRandom.nextInt.
    */
   public static String shuffleString(final String source) {
      final char[] ca = source.toCharArray();

      reverseChars(ca);

      final String reverse = new String(ca);

      int a = weightedHash(source);
      int b = weightedHash(reverse);
      new PrefsAndRandom(a, b);

      final int n = source.length();
      final int N = source.length();
      final String[] list = new String[N];
      for (int i = 0; i < N; ++i) {
         list[i] = source.substring(i, i + 1);
      }

      // Each position i swaps with a position j taken from nextInt(i, n); when j equals i the pair
      // is left alone.
      for (int i = 0; i < n; i++) {
         int j = PrefsAndRandom.nextInt(i, n);

         if (i == j) {
            continue;
         }

         final String temp = list[i];
         list[i] = list[j];
         list[j] = temp;
      }

      String s = "";

      // Characters are joined back in their shuffled order, so the result has the same length and
      // letters as the source.
      for (int i = 0; i < N; i++) {
         s = StringUtil.concatStrings(s, list[i]);
      }

      return s;
   }

   /**
    * Joins the chunks in order into one array of exactly totalLength bytes, consuming the deque;
    * if the first chunk already has that length, it is returned as is.
    */
   public static byte[] joinByteChunks(ArrayDeque chunks, int totalLength) {
      if (chunks.isEmpty()) {
         return new byte[0];
      }

      byte[] first = (byte[]) chunks.remove();
      if (first.length == totalLength) {
         return first;
      }

      int remaining = totalLength - first.length;
      // copyOf both copies the first chunk and sizes the result. For example, chunks of 128 and
      // 512 bytes with a total of 300 copy all 128, then 172 bytes of the second chunk at offset
      // 128. When the first chunk is longer than totalLength, copyOf truncates it, remaining is
      // negative and the loop is skipped.
      byte[] result = Arrays.copyOf(first, totalLength);
      while (remaining > 0) {
         byte[] chunk = (byte[]) chunks.remove();
         int count = Math.min(remaining, chunk.length);
         System.arraycopy(chunk, 0, result, totalLength - remaining, count);
         remaining -= count;
      }

      return result;
   }

   /**
    * For 345, the remainder 45 is at least 20, so ones is " five", tens is 34 giving " forty", and
    * hundreds is 3; appendPair joins " forty" and " five", then " three" and " hundred" are placed
    * before them. 112 takes the below-20 path with " twelve" and a hundreds count of 1. Inputs
    * must be non-negative, with a hundreds count below 20.
    */
   public static String numberToWords(int number) {
      final int n = number % 100;
      String s;
      int hundreds;
      if (n < 20) {
         s = smallNumberWords[n];
         hundreds = number / 100;
      } else {
         final String ones = smallNumberWords[number % 10];
         final int tens = number / 10;
         s = StringUtil.appendPair(new StringBuilder(), tensWords[tens % 10], ones);
         hundreds = tens / 10;
      }

      // Below 100, only the tens-and-ones part is returned.
      if (hundreds == 0) {
         return s;
      }

      return StringUtil.appendTriple(new StringBuilder(), smallNumberWords[hundreds], " hundred", s);
   }

   public static final Failure createFailure(Throwable exception) {
      return new Failure(exception);
   }

   /**
    * Pairs the spec's id with its generation counter in a WorkGenerationalId.
    */
   public static final WorkGenerationalId toGenerationalId(WorkSpec record) {
      return new WorkGenerationalId(record.id, record.getGeneration());
   }

   /**
    * Matches a type/subtype prefix, then consumes parameters one at a time from where the previous
    * match ended until the whole string is used. Any leftover text that is not a valid parameter
    * throws IllegalArgumentException.
    */
   public static ContentType parseContentType(String value) {
      Matcher matcher = ContentType.TYPE_SUBTYPE.matcher(value);
      if (matcher.lookingAt()) {
         String type = matcher.group(1);
         Locale locale = Locale.US;
         type.toLowerCase(locale);
         String subtype = matcher.group(2);
         subtype.toLowerCase(locale);

         ArrayList<String> parameters = new ArrayList<>();
         Matcher parameter = ContentType.PARAMETER.matcher(value);
         int end = matcher.end();
         while (end < value.length()) {
            parameter.region(end, value.length());
            if (!parameter.lookingAt()) {
               String message = "Parameter is not formatted correctly: \"" + value.substring(end) + "\" for: \"" + value + "\"";
               throw new IllegalArgumentException(message);
            }

            String name = parameter.group(1);
            // A match with no name group still advances past its text without adding a parameter.
            if (name == null) {
               end = parameter.end();
               continue;
            }

            // The value comes from group 2, or from group 3 when group 2 did not match. Only group
            // 2 values wrapped in single quotes are unwrapped, and only when longer than two
            // characters, so '' stays as it is.
            String token = parameter.group(2);
            if (token == null) {
               token = parameter.group(3);
            } else if (TextUtil.startsWith(token, "'", false) && TextUtil.endsWith(token, "'", false)
                    && token.length() > 2) {
               // strip single quotes
               token = token.substring(1, token.length() - 1);
            }

            // Parameters are stored flat as a name followed by its value, so two parameters give a
            // four-element array.
            parameters.add(name);
            parameters.add(token);
            end = parameter.end();
         }

         return new ContentType(value, parameters.toArray(new String[0]));
      }

      throw new IllegalArgumentException("No subtype found for: \"" + value + "\"");
   }

   /**
    * Looks for the column by exact name, then by the backtick-quoted name, and on API 25 and lower
    * by a trailing ".name" or ".name`". If all three fail, it raises an IllegalArgumentException
    * whose message lists the available columns.
    */
   public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
      int columnIndex = cursor.getColumnIndex(name);
      found:
      {
         if (columnIndex < 0) {
            columnIndex = cursor.getColumnIndex("`" + name + "`");
            if (columnIndex < 0) {
               // on API 25 and lower, also match names ending in ".name" or ".name`"
               if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
                  String[] columnNames = cursor.getColumnNames();
                  String suffix = ".".concat(name);
                  String quotedSuffix = "." + name + "`";
                  // The scan reuses columnIndex as its position, so breaking out of the labelled
                  // block leaves it at the matching column.
                  columnIndex = 0;
                  for (String columnName : columnNames) {
                     int next = columnIndex + 1;
                     // The +2 length check requires at least one character before the dot, so a
                     // column named exactly ".name" is not taken.
                     if (columnName.length() >= name.length() + 2
                             && (TextUtil.endsWith(columnName, suffix, false)
                             || columnName.charAt(0) == '`' && TextUtil.endsWith(columnName, quotedSuffix, false))) {
                        break found;
                     }
                     columnIndex = next;
                  }
               }
               // Reached only when nothing matched, including when the suffix scan ends without a
               // break.
               columnIndex = -1;
            }
         }
      }

      if (columnIndex >= 0) {
         return columnIndex;
      }

      String available;
      // Collecting the names for the message is best effort: a failure is logged and replaced by
      // "unknown", so the missing-column error is still raised.
      try {
         String[] columnNames = cursor.getColumnNames();
         StringBuilder builder = new StringBuilder();
         builder.append("");
         int count = 0;
         for (String columnName : columnNames) {
            if (++count > 1) {
               builder.append(", ");
            }
            builder.append(columnName);
         }
         builder.append("");
         available = builder.toString();
      } catch (Exception e) {
         Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
         available = "unknown";
      }

      CollectionFactory.throwIllegalArgument(
              ViewStringUtils.concatFourStrings("column '", name, "' does not exist. Available columns: ", available));
      return 0;
   }

   /**
    * Passes 0 as the default color for when the attribute is absent.
    */
   public static ComplexColorCompat getNamedComplexColor(TypedArray array, XmlPullParser parser, Resources.Theme theme,
                                                   String name, int index) {
      return TypedArrayUtils.getNamedComplexColor(array, parser, theme, name, index, 0);
   }

   /**
    * The live chat's token text as Base64 of its UTF-8 bytes, on one line.
    */
   public static String encode(String text) {
      return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
   }

   public int adjustSize(int size, int cellSize) {
      // Returns size unchanged; cellSize is not used here.
      return size;
   }

   public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
      return null;
   }

   @Override
   public String toString() {
      // Only type 9 has a custom form, "Alignment:" followed by getDebugString; other types fall
      // back to Object's class-and-hash text.
      switch (type) {
         case 9:
            return "Alignment:".concat(getDebugString());
         default:
            return super.toString();
      }
   }

   public Bounds createBounds() {
      return new Bounds();
   }

   public abstract Object parseResult(Intent intent, int resultCode);

   public abstract Intent createIntent(Context context, Object input);

   public abstract int getGravityOffset(View view, int cellDelta, int layoutMode);

   public abstract String getDebugString();

   public abstract int getAlignmentValue(View view, int viewSize);

   // rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets the compiler accept a checked throwable; at run time the
      // original throwable is thrown unchanged.
      throw (T) thrown;
   }

    /**
     * Throws the error a FailedResult carries; any other result passes.
     */
    public static void throwWrapped(Object result) {
        // Unlike throwOnFailure, this wraps checked errors in a RuntimeException, while
        // RuntimeException and Error instances are rethrown unchanged.
        if (result instanceof FailedResult) {
            Throwable error = ((FailedResult) result).error;
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            if (error instanceof Error) {
                throw (Error) error;
            }
            throw new RuntimeException(error);
        }
    }

    /**
     * A new deferred result, not yet complete.
     */
    public static DeferredResult createDeferred() {
        return new DeferredResult();
    }
}
