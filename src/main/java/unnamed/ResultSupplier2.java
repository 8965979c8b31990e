/*
 * Case 0 renders a bookmarked question as an HTML page, case 3 rebuilds an ExamAttempt from a
 * saved ExamReport and case 7 builds one from the current challenge round. Case 5 totals lecture
 * progress per subject from the database, and case 6 draws score charts from result history into
 * an analysis page. Cases 1, 2 and 4 build Guava multimaps or a sorted multiset builder, case 8
 * loads statistics and every other value resolves a ValueSource. Cases 3 and 7 share the same
 * steps for turning a section and a list of questions into a QuizPaper.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;
import com.google.gson.Gson;
import com.gallatec.qualera.ResultHistoryActivity;
import com.qualera.db.AppDB;
import com.qualera.db.BookmarkTable;
import com.qualera.db.LectureActivityDao_Impl;
import com.qualera.db.LectureActivityTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.w3c.dom.Element;

/**
 * Supplier whose work is selected by {@link #caseId}; {@link #argument} is the input of that work.
 */
public final class ResultSupplier2
        implements Supplier {
    public final byte caseId;
    public final Object argument;

    public ResultSupplier2(Object argument, byte caseId) {
        this.caseId = caseId;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        byte caseId = this.caseId;
        Object argument = this.argument;
        switch (caseId) {
            // Returns an empty string when the bookmark's content name has no topic or no question
            // in the paper matches questionID; otherwise a full HTML page with an h4 trail of
            // subject, season and question number above the question's HTML.
            case 0: {
                QuizQuestion quizQuestion;
                BookmarkTable bookmarkTable = (BookmarkTable) argument;
                CourseSession courseSession = ProductConfig.load().findTopicByName(bookmarkTable.contentName);
                String emptyPage = "";
                if (courseSession == null) return emptyPage;
                // examType is matched to "Objective" ignoring case; any other value selects the
                // theory section.
                ExamSection searchIndex = (bookmarkTable.examType.equalsIgnoreCase("Objective") ? courseSession.objective : courseSession.theory).findSubject(bookmarkTable.subject);
                // The season filter is set on the section before the paper is built from it.
                searchIndex.filter = bookmarkTable.season;
                QuizPaper quizPaper = new QuizPaper(searchIndex, false, false, true);
                String questionID = bookmarkTable.questionID;
                Iterator iterator = quizPaper.questions.iterator();
                // Question ids are compared ignoring case, spaces and the kind of path separator.
                do {
                    if (!iterator.hasNext()) {
                        quizQuestion = null;
                        break;
                    }
                    quizQuestion = (QuizQuestion) iterator.next();
                } while (!questionID.replace("/", ">").replace("\\", ">").replace(" ", "").equalsIgnoreCase(quizQuestion.questionId.replace("/", ">").replace("\\", ">").replace(" ", "")));
                if (quizQuestion == null) return emptyPage;
                StringBuilder page = new StringBuilder(StringUtil.wrap("<h4>", bookmarkTable.subject + " > " + bookmarkTable.season + " > " + bookmarkTable.questionNo, "</h4>"));
                page.append(quizQuestion.toHtml());
                return QuizReportHtml.buildPage(page.toString());
            }
            case 1: {
                // Builds a ListMultimap from the given Guava builder; case 2 does the same for a
                // SetMultimap.
                return ((MultimapBuilder.ListMultimapBuilder) argument).build();
            }
            case 2: {
                return ((MultimapBuilder.SetMultimapBuilder) argument).build();
            }
            case 3: {
                ExamReport record = (ExamReport) argument;
                ArrayList sectionNames = record.sectionNames;
                LinkedHashMap sectionData = record.sectionData;
                CourseSession courseSession = ProductConfig.load().findTopicByName(record.examName);
                // An exam name with no matching topic falls back to the first topic.
                if (courseSession == null) {
                    courseSession = ProductConfig.load().getFirstTopic();
                }
                ExamConfig examConfig = courseSession.objective;
                // The first section's isObjective flag picks objective or theory for every
                // section; an empty sectionNames makes get(0) throw IndexOutOfBoundsException.
                if (!((SectionReport) sectionData.get(sectionNames.get(0))).isObjective) {
                    examConfig = courseSession.theory;
                }
                HashMap recordsBySection = new HashMap();
                Iterator iterator = sectionNames.iterator();
                while (iterator.hasNext()) {
                    String sectionName = (String) iterator.next();
                    recordsBySection.put(sectionName, (List) ((SectionReport) sectionData.get(sectionName)).questions.stream().map(new ListFactory((byte) 2)).collect(Collectors.toList()));
                }
                ArrayList examPapers = new ArrayList();
                for (Object sectionName : sectionNames) {
                    SectionReport sectionReport = (SectionReport) sectionData.get((String) sectionName);
                    ExamSection searchIndex = examConfig.findSubject(sectionReport.name);

                    // Entries are emptied, count set to size and filter set to fallbackFilter
                    // before buildDocument runs; case 7 repeats the same steps.
                    searchIndex.entries = new ArrayList();
                    searchIndex.count = searchIndex.size;
                    searchIndex.filter = searchIndex.fallbackFilter;
                    ArrayList questionRecords = sectionReport.questions;
                    Element element = searchIndex.buildDocument((List) questionRecords.stream().map(new ListFactory((byte) 4)).collect(Collectors.toList()));
                    QuizPaper quizPaper = new QuizPaper(searchIndex, element, false, false, true, false);
                    // Question i of the paper is paired with record i, so the paper needs at least
                    // as many questions as the section has records.
                    for (int i = 0; i < questionRecords.size(); ++i) {
                        QuizQuestion quizQuestion = (QuizQuestion) quizPaper.questions.get(i);
                        HashMap values = ((QuestionRecord) questionRecords.get(i)).toMap();
                        quizQuestion.questionId = values.get("id").toString();
                        quizQuestion.userAnswer = values.get("uans").toString();
                        // parseInt throws NumberFormatException when "view" or "time" is not an
                        // integer string, while "attime" goes through CursorUtil.toInt instead.
                        quizQuestion.attemptCount = Integer.parseInt(values.get("view").toString());
                        quizQuestion.correctCount = CursorUtil.toInt(values.get("attime").toString());
                        quizQuestion.skipCount = Integer.parseInt(values.get("time").toString());
                        // Option order is restored only when the record has "optshuffle" and the
                        // question has at least one option.
                        if (!values.containsKey("optshuffle") || quizQuestion.optionCount < 1) continue;
                        List shuffle = (List) values.get("optshuffle");
                        // E.g. optshuffle [2, 0, 1] gives order {2, 0, 1}, which encodeOrder
                        // stores in optionOrder before shuffleOptions runs.
                        int[] order = shuffle.size() == 0 ? new int[]{} : new int[shuffle.size()];
                        int n = 0;
                        for (Object entry : shuffle) {
                            order[n] = CursorUtil.toInt(entry);
                            ++n;
                        }
                        quizQuestion.optionOrder = CursorUtil.encodeOrder(order);
                        quizQuestion.shuffleOptions();
                    }
                    examPapers.add(quizPaper);
                }
                // answerTime, examMode and totalTime come from the report, the code from the
                // resolved course, and the label from the report's user.
                ExamAttempt examAttempt = new ExamAttempt(examPapers, record.answerTime, record.examMode, courseSession.code, record.totalTime);
                examAttempt.label = record.user;
                return examAttempt;
            }
            case 4: {
                // Returns a Guava builder, not a multiset, ordered by the given comparator.
                return ImmutableSortedMultiset.orderedBy((Comparator) argument);
            }
            case 5: {
                HashMap itemsBySubject = (HashMap) argument;
                HashMap aggregated = new HashMap();
                HashMap codeToSubject = new HashMap();
                for (Object subject : itemsBySubject.keySet()) {
                    for (Object item : (List) itemsBySubject.get(subject)) {
                        // If two subjects list the same cache key, the subject visited later in
                        // the HashMap's unspecified order wins.
                        codeToSubject.put(((LectureItem) item).getCacheKey(), subject);
                    }

                    ProgressTotals totals = new ProgressTotals();
                    // count is the number of items listed for the subject, not the number of
                    // activities found for it.
                    totals.count = ((List) itemsBySubject.get(subject)).size();
                    aggregated.put(subject, totals);
                }

                LectureActivityDao_Impl dao = (LectureActivityDao_Impl) AppDB.getInstance().lectureActivityDao();
                // Activities whose materialCode belongs to no listed item are skipped; completion,
                // timeSpent and activeTime are summed per subject.
                for (Object activity : (List) dao.getAll()) {
                    String materialCode = ((LectureActivityTable) activity).materialCode;
                    if (!codeToSubject.containsKey(materialCode)) continue;
                    ProgressTotals totals = (ProgressTotals) aggregated.get(codeToSubject.get(materialCode));
                    totals.completion += ((LectureActivityTable) activity).completionLevel;
                    totals.timeSpent += ((LectureActivityTable) activity).timeSpent;
                    totals.activeTime += ((LectureActivityTable) activity).activeTimeSpent;
                }

                // Completion becomes the average over the subject's items.
                for (Object v : aggregated.values()) {
                    // Skipping a subject with no items avoids dividing by zero.
                    if (((ProgressTotals) v).count == 0) continue;
                    ProgressTotals totals = (ProgressTotals) v;
                    // Divides by item count, so items without activity count as zero: completions
                    // 100 and 50 over 4 items give 150 / 4.
                    totals.completion /= totals.count;
                }
                return aggregated;
            }
            case 6: {
                ResultHistoryActivity activity = (ResultHistoryActivity) argument;
                int limit = ResultHistoryActivity.DEFAULT_FLAG;
                List history = activity.historyAdapter.items;
                ImportedMaterial result;
                // With fewer than two history entries no chart is drawn and the result carries a
                // message and false.
                if (history.size() < 2) {
                    result = new ImportedMaterial("There is no sufficient data to analyze.", false);
                } else {
                    ArrayList attempts = new ArrayList(history);
                    // Attempts are ordered by the long key DurationKeyFunction gives; scores keeps
                    // that order and supplies the first chart's y values.
                    attempts.sort(Comparator.comparingLong(new DurationKeyFunction((byte) 0)));
                    List sortedScores = (List) attempts.stream().map(new ListFactory((byte) 23)).collect(Collectors.toList());
                    ArrayList scores = new ArrayList(sortedScores);
                    Collections.sort(sortedScores);

                    List header = Arrays.asList(new String[]{"Name", "Value"});
                    LinkedHashMap summary = ResultAnalysisHelper.buildScoreSummary(attempts);
                    ChartBuilder builder = new ChartBuilder();
                    ChartRenderer plot = builder.renderer;
                    ((PlotState) plot.plotState).autoScale = true;
                    // applyTheme gets the inverse of isDarkTheme.
                    plot.applyTheme(!UiUtils.isDarkTheme());
                    ArrayList xValues = new ArrayList();
                    for (int i = 0; i < scores.size(); ++i) {
                        // The x values are 1, 2, ..., n, one practice number per attempt.
                        xValues.add(Double.valueOf(i + 1.0));
                    }
                    PointSeriesGenerator series = builder.addSeries(xValues, scores);
                    series.lineWidth = 2;
                    series.pointSize = 20;
                    builder.setGridCount(6);
                    // E.g. with 5 scores the x axis runs from 0.5 to ceil(5.5) = 6, and the step
                    // is rounded up to a whole number.
                    AxisTick axisRange = AxisTick.forRange(0.5f, scores.size() * 1.1f, 10, false);
                    axisRange.min = 0.5f;
                    axisRange.max = (float) Math.ceil(scores.size() * 1.1f);
                    axisRange.setStep((float) Math.ceil(axisRange.step));
                    ((AxisRenderer) plot.xAxis).applyRange(axisRange);
                    ((AxisRenderer) plot.xAxis).title = "Practice Number";
                    ((AxisRenderer) plot.yAxis).title = "Score";

                    // The chart is rendered at 1000 by 600 and embedded as a data URI, so the page
                    // carries the image inline.
                    String chartHtml = "<div><img src=\"" + DefaultConfig.toDataUri(plot.render(plot.layoutPlot(1000.0f, 600.0f), 1000, 600, 1.0f)) + "\" ></img></div>";
                    String tableHtml = StringUtil.surround("<div>", LogUtil.buildTable(header, summary, false), "</div>");

                    // The second chart gets one series per subject, coloured by the subject's
                    // index and labelled with its name.
                    HashMap subjectScores = ResultAnalysisHelper.collectScoreSeries(attempts, true);
                    ArrayList subjects = new ArrayList(subjectScores.keySet());

                    ChartBuilder builder2 = new ChartBuilder();
                    ChartRenderer plot2 = builder2.renderer;
                    PlotState plot2State = (PlotState) plot2.plotState;
                    AxisRenderer yAxis2 = (AxisRenderer) plot2.yAxis;
                    plot2State.autoScale = true;
                    plot2.applyTheme(!UiUtils.isDarkTheme());
                    int maxPractice = 0;

                    for (int i = 0; i < subjects.size(); ++i) {
                        String subject = (String) subjects.get(i);
                        Collection points = (List) subjectScores.get(subject);
                        List xs = (List) points.stream().map(new ListFactory((byte) 21)).collect(Collectors.toList());
                        PointSeriesGenerator generator = builder2.addSeries(xs, (List) points.stream().map(new ListFactory((byte) 22)).collect(Collectors.toList()));
                        int col = i;
                        generator.color = NetworkUtils2.color(col);
                        generator.color = NetworkUtils2.color(col);
                        generator.pointColor = NetworkUtils2.color(col);
                        generator.lineWidth = 2.0f;
                        generator.pointSize = 4.0f;
                        generator.lineWidth = 2;
                        generator.pointSize = 20;
                        generator.label = subject;
                        // maxPractice ends as the largest x over all subjects, truncated to an
                        // int, and bounds the second x axis at maxPractice * 1.1.
                        maxPractice = (int) Math.max(maxPractice, ((Double) Collections.max(xs)).doubleValue());
                    }

                    ((LegendStyle) plot2.legendStyle).enabled = true;
                    builder2.setGridCount(6);
                    AxisTick xRange2 = AxisTick.forRange(0.5f, maxPractice * 1.1f, 10, false);
                    xRange2.min = 0.5f;
                    xRange2.setStep((float) Math.ceil(xRange2.step));
                    ((AxisRenderer) plot2.xAxis).applyRange(xRange2);
                    AxisTick yRange = yAxis2.computeRange();
                    // Raising the top by 30% leaves room above the highest point; e.g. a computed
                    // maximum of 80 becomes 104.
                    yRange.max *= 1.3f;
                    yAxis2.applyRange(yRange);
                    ((AxisRenderer) plot2.xAxis).title = "Practice Number";
                    ((AxisRenderer) plot2.yAxis).title = "Score";

                    // The page holds the aggregate chart and summary table, then the subject chart
                    // and per-subject stats, under the title "Analysis".
                    String page = LogUtil.wrapSection(StringUtil.concat("<h3>Aggregate Analysis</h3>", chartHtml, tableHtml,
                            StringUtil.concat("<h3>Subject Analysis</h3>",
                            "<div><img src=\"" + DefaultConfig.toDataUri(plot2.render(plot2.layoutPlot(1000.0f, 600.0f), 1000, 600, 1.0f))
                            + "\" ></img></div>", " ", ResultAnalysisHelper.buildSubjectStatsHtml(attempts, "Score", true))), LogUtil.buildTitle("Analysis"));
                    result = new ImportedMaterial(page, true);
                }

                return result;
            }
            case 7: {
                // The round comes from the fragment held by the action-mode listener.
                RoundSession currentRound = ((ChallengeRoundFragment) ((ActionModeListener) argument).fragment).currentRound;
                // Always uses the objective configuration of the first topic, whatever subjects
                // the round lists.
                ExamConfig config = ProductConfig.load().getFirstTopic().objective;
                List subjects = currentRound.round.getSubjectList();

                LinkedHashMap payloadMap = new LinkedHashMap();
                Gson gson = AppSettings.gson;
                // token is JSON whose "questions" value is itself a JSON string, so it is parsed a
                // second time into a map keyed by subject.
                Map payload = gson.fromJson(currentRound.token, payloadMap.getClass());

                LinkedHashMap gsonTypeMap = new LinkedHashMap();
                Map questionsMap = gson.fromJson((String) payload.get("questions"), gsonTypeMap.getClass());
                LinkedHashMap byId = new LinkedHashMap();
                // byId keeps the questions in the order of the round's subject list, and the
                // papers follow that order.
                for (Object id : subjects) {
                    byId.put(id, (List) questionsMap.get(id));
                }
                ArrayList papers = new ArrayList();
                for (Object subject : subjects) {
                    ExamSection searchIndex = config.findSubject((String) subject);

                    searchIndex.entries = new ArrayList();
                    searchIndex.count = searchIndex.size;
                    searchIndex.filter = searchIndex.fallbackFilter;
                    Element element = searchIndex.buildDocument((List) byId.get(subject));
                    papers.add(new QuizPaper(searchIndex, element, true, true, false, true));
                }
                // Elapsed time is counted in whole seconds from the round's start to now.
                Seconds s = Seconds.secondsBetween(currentRound.getStartTime(), DateTime.now());
                int elapsed = s.getSeconds();
                // Labels the attempt "Mock" with the round's duration and the configuration
                // owner's name; the attempt's label is the current user's name.
                ExamAttempt examAttempt = new ExamAttempt(papers, currentRound.durationSeconds, "Mock", config.owner.name, elapsed);
                examAttempt.label = UserTable.getInstance().name;
                return examAttempt;
            }
            // The school adviser's statistics for one qualification, loaded in the background.
            case 8:
                return CourseDataLoader.loadStatistics((Qualification) argument);
            // Every other caseId, negative ones included, resolves a ValueSource.
            default:
                return ValueSources.resolve((ValueSource) argument);
        }
    }
}
