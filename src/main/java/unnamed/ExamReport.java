/*
 * Keeps the per-section score summary of one exam attempt, built either from a stored map or from
 * a live ExamAttempt whose sections are totalled question by question. Both constructors fill
 * sectionData with one SectionReport per key and sectionNames with the key order. Both also leave
 * scaledMark equal to totalMark and targetMark equal to answeredMark. scaleEvenly and scaleTo
 * later overwrite the scaled values of each section and of the report, and formatScores prints
 * them. toMap writes the raw values back under the keys the map constructor reads, leaving the
 * scaled values out.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExamReport {
    public String examName;
    public String examMode;
    /**
     * Seconds, not milliseconds, when the attempt constructor fills in the current time.
     */
    public int date;
    public String user;
    public int totalTime;
    public int answerTime;
    public double totalMark;
    public double answeredMark;
    public int questionCount;
    public int totalAttempts;
    public int totalCorrectAttempts;
    public double scaledMark;
    public double targetMark;
    /**
     * Section key to SectionReport; the LinkedHashMap keeps insertion order, which toMap follows.
     */
    public LinkedHashMap sectionData;
    /**
     * Order used by formatScores; from an ExamAttempt it is the attempt's own sectionKeys list,
     * not a copy.
     */
    public ArrayList sectionNames;

    /**
     * The keys examname, date, user, ttime, tmark, atime, amark, qcount, tattempt, tcattempt and
     * sdata must be present, since a missing key's null value throws on toString. Only exammode is
     * optional, and it defaults to Practice.
     */
    public ExamReport(Map map) {
        this.examName = "";
        this.examMode = "";
        this.date = 0;
        this.user = "";
        this.totalTime = 0;
        this.answerTime = 0;
        this.totalMark = 0.0d;
        this.answeredMark = 0.0d;
        this.questionCount = 0;
        this.totalAttempts = 0;
        this.totalCorrectAttempts = 0;
        this.sectionNames = new ArrayList();
        this.sectionData = new LinkedHashMap();
        this.targetMark = 0.0d;
        this.scaledMark = 0.0d;
        this.examName = map.get("examname").toString();
        if (map.containsKey("exammode")) {
            this.examMode = map.get("exammode").toString();
        } else {
            this.examMode = "Practice";
        }
        this.date = ListUtils.parseInt(map.get("date").toString());
        this.user = map.get("user").toString();
        this.totalTime = ListUtils.parseInt(map.get("ttime").toString());
        this.totalMark = Double.parseDouble(map.get("tmark").toString());
        this.answerTime = ListUtils.parseInt(map.get("atime").toString());
        this.answeredMark = Double.parseDouble(map.get("amark").toString());
        this.questionCount = ListUtils.parseInt(map.get("qcount").toString());
        this.totalAttempts = ListUtils.parseInt(map.get("tattempt").toString());
        this.totalCorrectAttempts = ListUtils.parseInt(map.get("tcattempt").toString());
        this.sectionData = new LinkedHashMap();
        // sdata maps each section key to a map of that section's values, and its iteration order
        // becomes the order of both sectionNames and sectionData.
        Map sectionMaps = (Map) map.get("sdata");
        this.sectionNames = new ArrayList();
        for (String sectionKey : (Set<String>) sectionMaps.keySet()) {
            this.sectionNames.add(sectionKey);
            Map sections = this.sectionData;
            Map sectionMap = (Map) sectionMaps.get(sectionKey);
            // Every field is reset to a default before parsing, so season stays empty, and
            // difficultyLevels and questions stay empty, when their keys are absent.
            SectionReport report = new SectionReport();
            report.season = "";
            report.questionCount = 0;
            report.totalView = 0;
            report.totalAttempts = 0;
            report.totalCorrectAttempts = 0;
            report.totalMark = 0.0d;
            report.answeredMark = 0.0d;
            report.totalTime = 0;
            report.topics = new LinkedHashMap();
            report.scaledAnswered = 0.0d;
            report.scaledTotal = 0.0d;
            report.isObjective = true;
            report.difficultyLevels = new HashMap();
            report.questions = new ArrayList();
            // qcount, name, ttime, tattempt, tcattempt, isobj, tmark, amark, tview and topics are
            // required in each section map.
            report.questionCount = ListUtils.parseInt(sectionMap.get("qcount").toString());
            report.name = sectionMap.get("name").toString();
            if (sectionMap.get("season") != null) {
                report.season = sectionMap.get("season").toString();
            }
            report.totalTime = ListUtils.parseInt(sectionMap.get("ttime").toString());
            report.totalAttempts = ListUtils.parseInt(sectionMap.get("tattempt").toString());
            report.totalCorrectAttempts = ListUtils.parseInt(sectionMap.get("tcattempt").toString());
            report.isObjective = Boolean.parseBoolean(sectionMap.get("isobj").toString());
            report.totalMark = Double.parseDouble(sectionMap.get("tmark").toString());
            report.answeredMark = Double.parseDouble(sectionMap.get("amark").toString());
            report.totalView = ListUtils.parseInt(sectionMap.get("tview").toString());
            Map topicMaps = (Map) sectionMap.get("topics");
            report.topics = new LinkedHashMap();
            for (String topic : (Set<String>) topicMaps.keySet()) {
                Map topics = report.topics;
                List list = (List) topicMaps.get(topic);
                // Each list element is cast to Double, so a topic list holding an Integer throws
                // ClassCastException; an empty list gives an empty array.
                Double[] scores = list.size() == 0 ? new Double[0] : new Double[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    scores[i] = (Double) list.get(i);
                }
                topics.put(topic, new TopicScores(scores));
            }
            if (sectionMap.containsKey("difficultylevel")) {
                // The stored map is kept by reference, so later changes to it show in this report
                // and in toMap output.
                report.difficultyLevels = (Map) sectionMap.get("difficultylevel");
            }
            if (sectionMap.containsKey("queresult")) {
                List results = (List) sectionMap.get("queresult");
                report.questions = new ArrayList();
                Iterator it = results.iterator();
                while (it.hasNext()) {
                    report.questions.add(new QuestionRecord((Map) it.next()));
                }
            }
            // Scaled values start equal to the raw marks until a scale method runs.
            report.scaledTotal = report.totalMark;
            report.scaledAnswered = report.answeredMark;
            sections.put(sectionKey, report);
        }
        this.scaledMark = this.totalMark;
        this.targetMark = this.answeredMark;
    }

    /**
     * Every key in attempt.sectionKeys must have a QuizPaper in sectionMap, or the computeTotals
     * call below throws NullPointerException.
     */
    public ExamReport(ExamAttempt attempt) {
        this.examName = "";
        this.examMode = "";
        this.date = 0;
        this.user = "";
        this.totalTime = 0;
        this.answerTime = 0;
        this.totalMark = 0.0d;
        this.answeredMark = 0.0d;
        this.questionCount = 0;
        this.totalAttempts = 0;
        this.totalCorrectAttempts = 0;
        this.sectionNames = new ArrayList();
        this.sectionData = new LinkedHashMap();
        this.targetMark = 0.0d;
        this.scaledMark = 0.0d;
        this.examName = attempt.title;
        this.examMode = attempt.mode;
        this.date = attempt.startTime;
        // A zero startTime counts as unset and is replaced by the current Unix time in seconds,
        // cast to int.
        if (this.date == 0) {
            this.date = (int) (System.currentTimeMillis() / 1000);
        }
        this.user = attempt.label;
        this.answerTime = attempt.totalCount;
        this.sectionData = new LinkedHashMap();
        this.sectionNames = attempt.sectionKeys;
        Iterator it = this.sectionNames.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            QuizPaper section = (QuizPaper) attempt.sectionMap.get(key);
            // computeTotals must run before the totals below are read. The report sums them, so
            // sections with totalScore 40 and 60 give totalMark 100.
            section.computeTotals();
            this.totalMark += section.totalScore;
            this.totalTime += section.totalValue;
            this.answeredMark += section.totalWeight;
            this.totalAttempts += section.passCount;
            this.totalCorrectAttempts += section.scoredCount;
            this.questionCount = section.questions.size() + this.questionCount;
            Map sections2 = this.sectionData;
            SectionReport report2 = new SectionReport();
            report2.season = "";
            report2.questionCount = 0;
            report2.totalView = 0;
            report2.totalAttempts = 0;
            report2.totalCorrectAttempts = 0;
            report2.totalMark = 0.0d;
            report2.answeredMark = 0.0d;
            report2.totalTime = 0;
            report2.topics = new LinkedHashMap();
            report2.scaledAnswered = 0.0d;
            report2.scaledTotal = 0.0d;
            report2.isObjective = true;
            report2.difficultyLevels = new HashMap();
            report2.questions = new ArrayList();
            report2.name = section.subject;
            report2.season = section.season;
            report2.questionCount = section.questions.size();
            report2.totalView = section.activeCount;
            report2.totalAttempts = section.passCount;
            report2.totalCorrectAttempts = section.scoredCount;
            report2.totalMark = section.totalScore;
            report2.answeredMark = section.totalWeight;
            report2.totalTime = section.totalValue;
            report2.isObjective = section.groupedMode;
            report2.topics = new LinkedHashMap();
            // Per topic, a three-element array holds the score sum, the marks sum and the question
            // count; questions with an empty topic are left out. Two Algebra questions scoring 2
            // and 0 out of 4 each give [2.0, 8.0, 2.0].
            LinkedHashMap topicTotals = new LinkedHashMap();
            for (QuizQuestion question : (List<QuizQuestion>) section.questions) {
                String topic = question.topic;
                if (topic.length() != 0) {
                    if (topicTotals.containsKey(topic)) {
                        Double[] topicInfo = (Double[]) topicTotals.get(topic);
                        // The array is updated in place, so the put below only stores the same
                        // object again.
                        topicInfo[0] = topicInfo[0] + question.getScore();
                        topicInfo[1] = topicInfo[1] + question.marks;
                        topicInfo[2] = topicInfo[2] + 1.0d;
                        topicTotals.put(topic, topicInfo);
                    } else {
                        topicTotals.put(topic, new Double[]{question.getScore(), question.marks, 1.0d});
                    }
                }
            }
            ArrayList topicPairs = new ArrayList();
            Iterator it2 = topicTotals.keySet().iterator();
            while (it2.hasNext()) {
                String topic = (String) it2.next();
                topicPairs.add(new Pair(topic, (Double[]) topicTotals.get(topic)));
            }
            // Topics are reordered by ResultComparator with argument 1 and copied into a
            // LinkedHashMap, so report2.topics keeps that order.
            Collections.sort(topicPairs, new ResultComparator((byte) 1));
            LinkedHashMap sortedTopics = new LinkedHashMap();
            Iterator it3 = topicPairs.iterator();
            while (it3.hasNext()) {
                Pair pair = (Pair) it3.next();
                sortedTopics.put((String) pair.first, (Double[]) pair.second);
            }
            for (String topic : (Set<String>) sortedTopics.keySet()) {
                report2.topics.put(topic, new TopicScores((Double[]) sortedTopics.get(topic)));
            }
            // Difficulty levels are keyed by their text form. Each entry holds score and mark sums
            // as Double and count and time as Integer, and the casts below depend on those types;
            // time adds up each question's skipCount.
            HashMap levels = new HashMap();
            for (QuizQuestion question2 : (List<QuizQuestion>) section.questions) {
                String level = ViewStringUtils.appendIntAndString(new StringBuilder(), question2.difficulty, "");
                if (!levels.containsKey(level)) {
                    HashMap levelStats = new HashMap();
                    levelStats.put("score", Double.valueOf(0.0d));
                    levelStats.put("mark", Double.valueOf(0.0d));
                    levelStats.put("count", 0);
                    levelStats.put("time", 0);
                    levels.put(level, levelStats);
                }
                Map stats = (Map) levels.get(level);
                stats.put("score", Double.valueOf(((Double) stats.get("score")).doubleValue() + question2.getScore()));
                stats.put("mark", Double.valueOf(((Double) stats.get("mark")).doubleValue() + question2.marks));
                stats.put("count", Integer.valueOf(((Integer) stats.get("count")).intValue() + 1));
                stats.put("time", Integer.valueOf(((Integer) stats.get("time")).intValue() + question2.skipCount));
            }
            report2.difficultyLevels = levels;
            report2.questions = new ArrayList();
            // Each question is first written as a map and then wrapped in a QuestionRecord, the
            // same route the map constructor takes for queresult.
            ArrayList attemptMaps = new ArrayList();
            Iterator it4 = section.questions.iterator();
            while (it4.hasNext()) {
                QuizQuestion question3 = (QuizQuestion) it4.next();
                HashMap attemptMap = new HashMap();
                attemptMap.put("id", question3.questionId);
                attemptMap.put("uans", question3.userAnswer);
                attemptMap.put("view", question3.attemptCount);
                attemptMap.put("attime", question3.correctCount);
                attemptMap.put("time", question3.skipCount);
                // A null optionOrder stays null; otherwise Arrays.asList gives a fixed-size list
                // backed by that array.
                attemptMap.put("optshuffle", question3.optionOrder == null ? null : Arrays.asList(question3.optionOrder));
                attemptMap.put("ansmode", question3.gradingMode);
                attemptMap.put("score", question3.getScore());
                attemptMap.put("mrk", question3.marks);
                attemptMap.put("subject", question3.category);
                attemptMap.put("season", question3.subcategory);
                attemptMap.put("top", question3.topic);
                attemptMap.put("lvl", question3.difficulty);
                attemptMap.put("origquesno", question3.path);
                attemptMaps.add(attemptMap);
            }
            Iterator it5 = attemptMaps.iterator();
            while (it5.hasNext()) {
                report2.questions.add(new QuestionRecord((Map) it5.next()));
            }
            report2.scaledTotal = report2.totalMark;
            report2.scaledAnswered = report2.answeredMark;
            sections2.put(key, report2);
        }
        this.scaledMark = this.totalMark;
        this.targetMark = this.answeredMark;
    }

    /**
     * Gives every section the same maximum i. scaledTotal becomes round(i × max(0, totalMark) /
     * answeredMark) per section, because the wrong-attempt count is multiplied by 0.0, and
     * scaledAnswered becomes i. For i = 100, totalMark 30 and answeredMark 40, the section shows
     * 75 of 100, and targetMark is i times the section count.
     */
    public final void scaleEvenly(int i) {
        this.scaledMark = 0.0d;
        LinkedHashMap sections = this.sectionData;
        Iterator it = sections.values().iterator();
        while (it.hasNext()) {
            SectionReport section = (SectionReport) it.next();
            // A section with answeredMark 0 makes the double division yield Infinity or NaN rather
            // than throw.
            section.scaledTotal = (int) Math.round((i * Math.max(0.0d, section.totalMark - (((double) (section.totalAttempts - section.totalCorrectAttempts)) * 0.0d))) / section.answeredMark);
            section.scaledAnswered = i;
            this.scaledMark += section.scaledTotal;
        }
        this.targetMark = i * sections.size();
    }

    /**
     * Splits one maximum i across sections in proportion to each section's share of the report's
     * answeredMark. With i = 100, a report answeredMark of 80 and a section with answeredMark 20
     * and totalMark 10, scaledAnswered is round(2000/80) = 25 and scaledTotal is round(1000/80) =
     * 13, as Math.round takes 12.5 up. Rounding can make the sections' scaledAnswered values sum
     * to slightly more or less than targetMark.
     */
    public final void scaleTo(int i) {
        this.scaledMark = 0.0d;
        Iterator it = this.sectionData.values().iterator();
        while (it.hasNext()) {
            SectionReport section = (SectionReport) it.next();
            section.scaledTotal = (int) Math.round((i * Math.max(0.0d, section.totalMark - (((double) (section.totalAttempts - section.totalCorrectAttempts)) * 0.0d))) / this.answeredMark);
            section.scaledAnswered = (int) Math.round((i * section.answeredMark) / this.answeredMark);
            this.scaledMark += section.scaledTotal;
        }
        this.targetMark = i;
    }

    /**
     * Writes the fields under the same keys the map constructor reads, with sections in
     * sectionData order; sectionNames and the scaled values are left out.
     */
    public final LinkedHashMap toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("examname", this.examName);
        map.put("exammode", this.examMode);
        map.put("date", Integer.valueOf(this.date));
        map.put("user", this.user);
        map.put("ttime", Integer.valueOf(this.totalTime));
        map.put("tmark", Double.valueOf(this.totalMark));
        map.put("atime", Integer.valueOf(this.answerTime));
        map.put("amark", Double.valueOf(this.answeredMark));
        map.put("qcount", Integer.valueOf(this.questionCount));
        map.put("tattempt", Integer.valueOf(this.totalAttempts));
        map.put("tcattempt", Integer.valueOf(this.totalCorrectAttempts));
        Map sessionMap = new LinkedHashMap<>();
        LinkedHashMap sections = this.sectionData;
        for (String sectionId : (Set<String>) sections.keySet()) {
            SectionReport section = (SectionReport) sections.get(sectionId);
            LinkedHashMap topicMap = section.topics;
            Map sectionData = new LinkedHashMap<>();
            sectionData.put("qcount", section.questionCount);
            sectionData.put("name", section.name);
            sectionData.put("season", section.season);
            sectionData.put("ttime", section.totalTime);
            sectionData.put("tattempt", section.totalAttempts);
            sectionData.put("tcattempt", section.totalCorrectAttempts);
            sectionData.put("isobj", section.isObjective);
            sectionData.put("tmark", section.totalMark);
            sectionData.put("amark", section.answeredMark);
            sectionData.put("tview", section.totalView);
            Map topicsData = new LinkedHashMap<>();
            for (String topic : (Set<String>) topicMap.keySet()) {
                // Each topic becomes a three-element list of score, obtainableMark and
                // questionCount widened to double, matching the Double elements the map
                // constructor casts.
                topicsData.put(topic, Arrays.asList(new Double[]{((TopicScores) topicMap.get(topic)).score, ((TopicScores) topicMap.get(topic)).obtainableMark, (double) ((TopicScores) topicMap.get(topic)).questionCount}));
            }
            sectionData.put("topics", topicsData);
            // Put by reference, not copied.
            sectionData.put("difficultylevel", section.difficultyLevels);
            ArrayList questionList = new ArrayList<>();
            ArrayList questions = section.questions;
            Iterator it2 = questions.iterator();
            while (it2.hasNext()) {
                questionList.add(((QuestionRecord) it2.next()).toMap());
            }
            sectionData.put("queresult", questionList);
            sessionMap.put(sectionId, sectionData);
        }
        map.put("sdata", sessionMap);
        return map;
    }

    /**
     * Returns one line per name in sectionNames, built by withSuffix from the key and ": ", then
     * scaledTotal, a slash and scaledAnswered. A name missing from sectionData throws
     * NullPointerException.
     */
    public final ArrayList formatScores() {
        ArrayList list = new ArrayList();
        Iterator it = this.sectionNames.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            StringBuilder withSuffix = StringUtil.withSuffix(key, ": ");
            withSuffix.append(((SectionReport) this.sectionData.get(key)).scaledTotal);
            withSuffix.append("/");
            withSuffix.append(((SectionReport) this.sectionData.get(key)).scaledAnswered);
            list.add(withSuffix.toString());
        }
        return list;
    }
}
