/*
 * Shows an examiner's report for the subject and year passed as intent extras. onCreate shows a
 * progress bar and starts a ConfigLoadTask with both strings, which delivers its result to a
 * TaggedWrapper callback. The question spinner's selection goes to a SelectionHandler, and the
 * toolbar is set up here with the subject in the title and the year as subtitle.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.ClickDispatcher;
import unnamed.ConfigLoadTask;
import unnamed.NavigableActivity;
import unnamed.QuizPaper;
import unnamed.SelectionHandler;
import unnamed.TaggedWrapper;

public class ExaminerContentActivity extends NavigableActivity
{
  public Spinner questionSpinner;
  public WebView webView;
  public QuizPaper reportLoader;

  @Override
  public final void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(com.gallatec.ncee.R.layout.activity_examiner_content);
    this.questionSpinner = (Spinner)this.findViewById(com.gallatec.ncee.R.id.questions);
    this.webView = (WebView)this.findViewById(com.gallatec.ncee.R.id.webview);
    this.questionSpinner.setOnItemSelectedListener(new SelectionHandler(this, (byte) 4));
    final String stringExtra = this.getIntent().getStringExtra("subject");
    final String stringExtra2 = this.getIntent().getStringExtra("year");
    final TaggedWrapper callback = new TaggedWrapper(this, (byte) 21);
    // The progress bar shows while ConfigLoadTask loads, and the result goes to the
    // TaggedWrapper callback.
    this.findViewById(com.gallatec.ncee.R.id.progress_bar).setVisibility(View.VISIBLE);
    final ConfigLoadTask task = new ConfigLoadTask();
    task.callback = callback;
    // The task receives the subject first and the year second.
    task.execute(new String[] { stringExtra, stringExtra2 });
    // A missing subject extra gives the title "null Examiner's Report", because Java concatenation
    // prints null.
    final String title = stringExtra + " Examiner's Report";
    final Toolbar supportToolbar = (Toolbar)this.findViewById(com.gallatec.ncee.R.id.toolbar);
    final AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams)supportToolbar.getLayoutParams();
    // Flags 0 disable AppBarLayout scrolling, so the toolbar stays fixed above the report.
    layoutParams.setScrollFlags(0);
    supportToolbar.setLayoutParams(layoutParams);
    this.setSupportActionBar(supportToolbar);
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.setTitle(title);
    supportToolbar.setTitle(title);
    supportToolbar.setNavigationIcon(com.gallatec.ncee.R.drawable.ic_back);
    supportToolbar.setNavigationOnClickListener(new ClickDispatcher(this, (byte) 13));
    supportToolbar.setSubtitle(stringExtra2);
  }
  
  @Override
  public final String getScreenName() {
    return "examiner_report";
  }
}
