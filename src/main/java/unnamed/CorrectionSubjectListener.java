/*
 * Renders into the dialog's WebView the quiz report for the attempt and for the subject at the
 * picked spinner position, using the same options string each time.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Shows the correction of the subject picked in the correction dialog's spinner.
 */
public final class CorrectionSubjectListener implements AdapterView.OnItemSelectedListener {
    public final ExamAttempt session;
    public final ArrayList<String> subjects;
    public final String options;
    public final WebView webView;

    public CorrectionSubjectListener(ExamAttempt session, ArrayList<String> subjects, String options, WebView webView) {
        this.session = session;
        this.subjects = subjects;
        this.options = options;
        this.webView = webView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes subjects, so the list must hold the spinner's entries in
        // the same order.
        DialogUtils.loadHtml(webView, QuizReportHtml.buildQuizReport(session, subjects.get(position), options));
    }

    /**
     * When nothing is selected, the last report stays shown.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
