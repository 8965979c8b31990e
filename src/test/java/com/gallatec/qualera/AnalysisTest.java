/*
 * Robolectric tests of AnalysisActivity over result_table. With no rows it shows only its empty
 * note; with three rows it draws a practice trend and one line per subject and writes an HTML
 * report of the extremes. open() builds and lays out the screen, and waitFor() polls until the
 * background load has shown either state.
 */
package com.gallatec.qualera;

import android.view.View;

import com.gallatec.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.ResultTable;
import com.zenvotro.graph.GraphView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSettings;
import unnamed.PlotState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Performance analysis: trend charts and statistics over result_table, or a note that there is none. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {

    /**
     * Builds a practice row with two subjects of ten questions each; across the rows only the
     * date, the per-subject scores and marks, and the totals vary.
     */
    static ResultTable result(long date, String scores, String marks, double total, double mark) {
        ResultTable row = new ResultTable();
        row.contentName = "UTME";
        row.examType = "Objective";
        row.examMode = "Practice";
        row.subjects = "Physics,Biology";
        row.scores = scores;
        row.marks = marks;
        row.timeSpents = "300,240";
        row.numberQuestions = "10,10";
        row.totalScore = total;
        row.totalMark = mark;
        row.totalTimeSpent = 540;
        row.timeProvided = 1200;
        row.totalAttempted = 20;
        row.entryDate = date;
        return row;
    }

    /** Opens the screen from the launcher's tile intent (no extras) and waits for its background load. */
    static AnalysisActivity open() {
        // Measures and lays out the window at a fixed 1080 x 1920, so the charts and the report
        // have a size before the load is awaited.
        AnalysisActivity screen = Robolectric.buildActivity(AnalysisActivity.class).setup().get();
        screen.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        waitFor(screen);
        return screen;
    }

    /**
     * Polls up to 100 times, each round idling the main looper and sleeping 20 ms so background
     * threads can progress. It stops once the empty view is visible or the practice title has
     * text, the two possible ends of a load. On timeout it returns quietly, and the test's own
     * assertions then fail.
     */
    static void waitFor(AnalysisActivity screen) {
        for (int i = 0; i < 100; i++) {
            LauncherTest.idle(50);
            if (screen.emptyView.getVisibility() == View.VISIBLE || !screen.practiceTitle.getText().toString().isEmpty()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    @Test
    public void withNoResultsTheScreenSaysSo() {
        // The rows are deleted first, so none left by another test is counted.
        AppSettings.loadConfig();
        ((ResultDao_Impl) AppDB.getInstance().resultDao()).deleteAllResults();
        AnalysisActivity screen = open();
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(View.GONE, screen.contentView.getVisibility());
        assertEquals(screen.getString(R.string.no_result_yet), ((android.widget.TextView) screen.emptyView).getText().toString());
    }

    @Test
    public void resultsAreChartedAndSummedUp() {
        AppSettings.loadConfig();
        ResultDao_Impl dao = (ResultDao_Impl) AppDB.getInstance().resultDao();
        dao.deleteAllResults();
        ArrayList<ResultTable> rows = new ArrayList<>();
        // The totals are 100, 120 and 170 out of 200 each, so the report's highest is 170 and its
        // lowest 100; in percent the highest is 170 / 200 = 85.
        rows.add(result(1700000000L, "40,60", "100,100", 100, 200));
        rows.add(result(1700090000L, "70,50", "100,100", 120, 200));
        rows.add(result(1700180000L, "80,90", "100,100", 170, 200));
        dao.insertResults(rows);

        AnalysisActivity screen = open();
        assertEquals(View.VISIBLE, screen.contentView.getVisibility());
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        assertEquals("Practice Score Trend", screen.practiceTitle.getText().toString());
        // One overlay for the practice trend and two on the subject chart, one for each of Physics
        // and Biology.
        assertEquals(1, ((java.util.List) screen.practiceChart.graphModel.overlays).size());
        assertEquals(2, ((java.util.List) screen.subjectChart.graphModel.overlays).size());
        assertTrue(screen.subjectColors.keySet().containsAll(java.util.Arrays.asList("Physics", "Biology")));
        // The charts' labels and titles are drawn at a visible text size (their layouts set none).
        for (GraphView chart : new GraphView[]{screen.practiceChart, screen.subjectChart}) {
            PlotState plot = (PlotState) chart.graphModel.plotState;
            assertTrue("label size " + plot.getLabelPaint().getTextSize(), plot.getLabelPaint().getTextSize() > 0);
            assertTrue("title size " + plot.getTitlePaint().getTextSize(), plot.getTitlePaint().getTextSize() > 0);
        }
        String report = shadowOf(screen.reportView).getLastLoadDataWithBaseURL().data;
        assertTrue(report, report.contains("Highest Score") && report.contains("170"));
        assertTrue(report, report.contains("Lowest Score") && report.contains("100"));
        assertTrue(report, report.contains("Physics") && report.contains("Biology"));

        // Choosing the percentage metric redraws the charts and the report in percent.
        screen.practiceTitle.setText("");
        // Because the title was blanked just above, waitFor returns only once the redraw for index
        // 1 has set it again, not at once on the old title.
        screen.metricSpinner.setSelection(1);
        waitFor(screen);
        assertEquals("Practice Percentage Trend", screen.practiceTitle.getText().toString());
        report = shadowOf(screen.reportView).getLastLoadDataWithBaseURL().data;
        assertTrue(report, report.contains("Highest Percentage") && report.contains("85"));
    }
}
