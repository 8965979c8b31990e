/*
 * Lets the user search questions by subject and filter. onCreate fills the two spinners and sets
 * up a grid of results. submitSearch reads the inputs, rejects a blank question, shows a progress
 * dialog, and runs a BackgroundTask whose result goes to a TaggedConsumer bound to this activity.
 * The search button and the question box's editor action each get a listener holding this
 * activity. progressDialog holds the dialog most recently shown.
 */
package com.gallatec.qualera;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.AsyncRunner;
import unnamed.BackgroundTask;
import unnamed.BaseDialog;
import unnamed.CacheCrypto;
import unnamed.DialogUtils;
import unnamed.EditorActionListener;
import unnamed.NavigableActivity;
import unnamed.ProductConfig;
import unnamed.SearchResultAdapter;
import unnamed.TaggedConsumer;
import unnamed.UiUtils;

public class QuestionSearchActivity extends NavigableActivity {

    public Spinner subjectSpinner, filterSpinner;
    public EditText questionBox;
    public RecyclerView resultList;
    public ImageButton searchButton;
    public SearchResultAdapter resultAdapter;
    public BaseDialog progressDialog = null;

    public static final int NO_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_search);
        setupToolbar("Question Search");
        LinearLayout headerView = findViewById(R.id.header_container);
        resultList = (RecyclerView) findViewById(R.id.recyclerView);
        subjectSpinner = findViewById(R.id.subject_box);
        filterSpinner = findViewById(R.id.filter_box);
        questionBox = findViewById(R.id.question_box);
        searchButton = findViewById(R.id.search_button);

        // Subject choices are the distinct tags from the product config.
        subjectSpinner.setAdapter(UiUtils.createSpinnerAdapter(this, ProductConfig.load().getDistinctTags(), true));
        // The selected label is passed as text to the background task, so these exact strings are
        // what it receives as the filter.
        List<String> filterList = Collections.unmodifiableList(Arrays.asList("Search Everywhere", "Search Question", "Search Explanation", "Search Topic"));
        filterSpinner.setAdapter(UiUtils.createSpinnerAdapter(this, filterList, true));
        searchButton.setOnClickListener(new ActionClickListener(this, (byte) 2));
        questionBox.setOnEditorActionListener(new EditorActionListener(this, (byte) 1));
        // Labels show when the first topic has theory; topics show only with more than one topic,
        // e.g. a single topic gives false.
        boolean showLabel = ProductConfig.load().getFirstTopic().hasTheory();
        boolean showTopic = ProductConfig.load().topics.size() > 1;
        SearchResultAdapter adapter = new SearchResultAdapter((byte) 1);
        adapter.results = new ArrayList<>();
        adapter.showLabel = showLabel;
        adapter.showTopic = showTopic;
        resultAdapter = adapter;
        // The grid's column count comes from CacheCrypto rather than being fixed here.
        int num = CacheCrypto.getColumnCount();
        GridLayoutManager lm = new GridLayoutManager(this, num);
        resultList.setLayoutManager(lm);
        resultList.setAdapter(resultAdapter);
        CacheCrypto.setupGrid((GridLayout) findViewById(R.id.filterContainer));
    }

    @Override
    public final String getScreenName() {
        return "question_search";
    }

    public final void submitSearch() {
        // getSelectedItem returns null when a spinner has no items, so both spinners must have a
        // selection or toString throws.
        String subject = subjectSpinner.getSelectedItem().toString();
        String filter = filterSpinner.getSelectedItem().toString();
        String question = questionBox.getText().toString();
        // The keyboard is hidden before validation, so it also closes when the question is
        // rejected.
        View focussedView = getCurrentFocus();
        if (focussedView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focussedView.getWindowToken(), 0);
        }
        // Whitespace-only input such as "   " trims to length 0, shows the message, and starts no
        // dialog and no task.
        if (question.trim().length() == 0) {
            DialogUtils.showMessage(this, "Provide a question", "Oops...");
            return;
        }
        // Any earlier dialog is dismissed before the field is overwritten, so it does not stay on
        // screen without a reference.
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = UiUtils.showProgressDialog(this);
        // The task receives the question untrimmed, along with the subject and filter labels.
        BackgroundTask task = new BackgroundTask(this, subject, question, filter);
        AsyncRunner.run(task, new TaggedConsumer(this, (byte) 13));
    }
}
