package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.zenvotro.graph.GraphView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.NavigableActivity;
import unnamed.SelectionHandler;
import unnamed.UiUtils;

/**
 * Performance analysis of the saved practice results: a trend chart over all practices, one per
 * subject, and a statistics report, by score or by percentage (the metric spinner). Choosing a
 * metric reloads the results (SelectionHandler 0, drawn by DispatchCallback 0).
 */
public class AnalysisActivity extends NavigableActivity {
    public static final int requestCode = 0;
    public static final int sharedFlag = 0;

    public final String[] metricNames = {"Score", "Percentage"};
    public List results = new ArrayList();
    public final HashMap<String, String> subjectColors = new HashMap<String, String>();
    public Spinner metricSpinner;
    public View emptyView;
    public View contentView;
    public TextView practiceTitle;
    public GraphView practiceChart;
    public TextView subjectTitle;
    public GraphView subjectChart;
    public WebView reportView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis);
        setupToolbar(getString(R.string.performance_analysis_title));
        emptyView = findViewById(R.id.empty_view);
        contentView = findViewById(R.id.content_view);
        practiceTitle = findViewById(R.id.practice_title);
        practiceChart = findViewById(R.id.practice_chart);
        subjectTitle = findViewById(R.id.subject_title);
        subjectChart = findViewById(R.id.subject_chart);
        reportView = findViewById(R.id.report_view);
        metricSpinner = findViewById(R.id.metric_spinner);
        metricSpinner.setAdapter(UiUtils.createSpinnerAdapter(this, Arrays.asList(metricNames), true));
        // The first selection, made once the spinner is laid out, loads the results.
        metricSpinner.setOnItemSelectedListener(new SelectionHandler(this, (byte) 0));
    }

    @Override
    public final String getScreenName() {
        return "analysis";
    }
}
