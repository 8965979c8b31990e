/*
 * Checks the result history screen against two Physics results saved through the real save path.
 * setUp clears the result table, saves both results, waiting for each save's callback, and
 * installs a product config holding one topic. Each test then opens the screen, waits until the
 * adapter holds both rows, lays it out, and uses a menu item or a row. Analysis pages are read
 * back from the HTML last loaded into the dialog's WebView. ProductConfig.instance is static, so
 * it is set before each test and cleared after it.
 */
package com.gallatec.qualera;

import android.webkit.WebView;

import com.gallatec.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.ResultTable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.BaseDialog;
import unnamed.CourseSession;
import unnamed.ExamReport;
import unnamed.ProductConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Result and topic analysis, correction from a row: the result history over two Physics
 * results saved as a finished exam saves them.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultHistoryTest {

    @Before
    public void setUp() throws InterruptedException {
        AppSettings.loadConfig();
        // Left unactivated so the row tap in the last test meets the activation notice instead of
        // a correction.
        AppSettings.activated = false;
        ((ResultDao_Impl) AppDB.getInstance().resultDao()).deleteAllResults();
        // Mechanics scored 2 of 3 here and 1 of 2 in the next result; Optics is 1 of 1 in both,
        // which gives the sums checked in topicAnalysisSumsEachTopic.
        save(2, 3);
        save(1, 2);
        // The screen asks the first exam topic only whether it has a theory paper; no topic loads
        // while the exam configs' attribute names stay hidden, so it gets one with no papers.
        ProductConfig.instance = new ProductConfig();
        ProductConfig.instance.topics.add(new CourseSession("none", AppSettings.resFolder));
    }

    @After
    public void tearDown() {
        ProductConfig.instance = null;
    }

    /** A Physics result, its topics as [score, mark, count] at one mark a question. */
    static void save(double mechanicsScore, double mechanicsCount) throws InterruptedException {
        // A LinkedHashMap keeps Mechanics before Optics in insertion order.
        Map<String, Object> topics = new LinkedHashMap<>();
        // Mark equals count because each question is worth one mark.
        topics.put("Mechanics", Arrays.asList(mechanicsScore, mechanicsCount, mechanicsCount));
        topics.put("Optics", Arrays.asList(1.0, 1.0, 1.0));
        Map<String, Object> physics = new HashMap<>();
        physics.put("name", "Physics");
        physics.put("qcount", 4);
        physics.put("ttime", 300);
        physics.put("tattempt", 4);
        physics.put("tcattempt", 3);
        physics.put("isobj", true);
        // Totals add Optics' single mark to Mechanics: save(2, 3) gives tmark 3 and amark 4.
        physics.put("tmark", mechanicsScore + 1);
        physics.put("amark", mechanicsCount + 1);
        physics.put("tview", 4);
        physics.put("topics", topics);
        Map<String, Object> report = new HashMap<>();
        report.put("examname", "UTME");
        report.put("date", 0);
        report.put("user", "Ada");
        report.put("ttime", 300);
        report.put("tmark", mechanicsScore + 1);
        report.put("atime", 600);
        report.put("amark", mechanicsCount + 1);
        report.put("qcount", 4);
        report.put("tattempt", 4);
        report.put("tcattempt", 3);
        report.put("sdata", new LinkedHashMap<>(Map.of("Physics", physics)));
        ResultTable[] saved = new ResultTable[1];
        // The saved row arrives through the callback; the one-slot array lets the lambda store it,
        // and waitUntil holds until it is set.
        ResultTable.saveExamResult(new ExamReport(report), "Objective", "Practice", row -> saved[0] = (ResultTable) row);
        ClassroomTest.waitUntil(() -> saved[0] != null);
    }

    static ResultHistoryActivity open() throws InterruptedException {
        ResultHistoryActivity screen = Robolectric.buildActivity(ResultHistoryActivity.class).setup().get();
        // Both rows must be in the adapter before layout, or resultList has no child to click.
        ClassroomTest.waitUntil(() -> screen.historyAdapter.items.size() == 2);
        ClassroomTest.layOut(screen);
        return screen;
    }

    static String page(BaseDialog dialog) {
        // The dialog's view must be a WebView; this returns the data of its last
        // loadDataWithBaseURL call.
        return shadowOf((WebView) dialog.view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void resultAnalysisChartsEachSubject() throws Exception {
        ResultHistoryActivity screen = open();
        shadowOf(screen).clickMenuItem(R.id.resultAnalysisMenu);
        BaseDialog analysis = LectureQuizTest.latestDialog();
        // Only the heading and the start of an inline PNG data URI are checked, not the image
        // itself.
        assertTrue(page(analysis), page(analysis).contains("<h3>Subject Analysis</h3><div><img src=\"data:image/png;base64,"));
    }

    @Test
    public void topicAnalysisSumsEachTopic() throws Exception {
        ResultHistoryActivity screen = open();
        shadowOf(screen).clickMenuItem(R.id.topicAnalysisMenu);
        BaseDialog subjects = LectureQuizTest.latestDialog();
        // The listener is called directly with the index of Physics in the dialog's item list.
        subjects.itemListener.onClick(subjects, Arrays.asList(subjects.items).indexOf("Physics"));
        // Waits for a dialog newer than the subject picker, since the table page opens only after
        // a delay.
        ClassroomTest.waitUntil(() -> ShadowDialog.getLatestDialog() != subjects);
        String page = page(LectureQuizTest.latestDialog());
        // Topic, question count, score, obtainable mark over both results.
        assertTrue(page, page.contains("<tr><td>Mechanics</td><td>5</td><td>3</td><td>5</td></tr>"));
        assertTrue(page, page.contains("<tr><td>Optics</td><td>2</td><td>2</td><td>2</td></tr>"));
    }

    @Test
    public void aRowOpensItsCorrectionBehindTheActivation() throws Exception {
        ResultHistoryActivity screen = open();
        // With activated false, tapping the first row shows a notice instead of the correction.
        screen.resultList.getChildAt(0).performClick();
        BaseDialog notice = LectureQuizTest.latestDialog();
        assertEquals("Correction", String.valueOf(notice.title));
        assertEquals("You have not activated this product. The core features have been disabled.", String.valueOf(notice.message));
    }
}
