/*
 * Lists stored exam results in a grid and offers menu actions on them. onCreate gets
 * ResultHistoryViewModel, observes its results and installs historyAdapter with an empty list.
 * Every menu handler reads or sorts historyAdapter.items and does nothing while that list is
 * empty. Topic and question analysis both go through showSubjectDialog, which gathers the distinct
 * subjects of all results and hands the picked subject to the given callback.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.qualera.db.ResultTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.ActivityObserver;
import unnamed.AlertDialogBuilder;
import unnamed.AnalysisCallback;
import unnamed.AsyncRunner;
import unnamed.CacheCrypto;
import unnamed.Callback;
import unnamed.DeleteAllListener;
import unnamed.CollectionFactory;
import unnamed.MiscUtils;
import unnamed.NavigableActivity;
import unnamed.ProductConfig;
import unnamed.ResultAdapter;
import unnamed.ResultAnalysisConsumer;
import unnamed.ResultHistoryViewModel;
import unnamed.ResultSupplier2;
import unnamed.SubjectPickListener;
import unnamed.SwitchComparator;
import unnamed.UiUtils;

public class ResultHistoryActivity extends NavigableActivity {
    public static final int DEFAULT_FLAG = 0;
    public ResultAdapter historyAdapter;
    public RecyclerView resultList;



    /**
     * Collects subjects from each ResultTable's comma-separated subjects field, removes duplicates
     * and sorts them before offering them as dialog items.
     */
    public final void showSubjectDialog(Callback supplier) {
        List entries = historyAdapter.items;
        // With no results, an alert replaces the picker and the callback is never reached.
        if (entries.size() == 0) {
            UiUtils.showAlert(this, "No result is available.", "Select Subject To Analyze");
            return;
        }
        List<String> numberis = new ArrayList<>();
        for (ResultTable ns : (List<ResultTable>) entries) {
            // Splits on commas without trimming, so " Physics" and "Physics" stay as separate
            // entries. For example, "Maths,English" and "English,Physics" become English, Maths,
            // Physics after the sort.
            numberis.addAll(Arrays.asList(ns.subjects.split(",")));
            // Duplicates are removed after each result is added, which keeps the list small; the
            // alphabetical order comes only from the sort below.
            numberis = (List) numberis.stream().distinct().collect(Collectors.toList());
        }
        Collections.sort(numberis);
        // The copy is taken after sorting, so the listener's list has the same order and indexes
        // as the dialog items.
        ArrayList statement = new ArrayList(numberis);
        AlertDialogBuilder expression = new AlertDialogBuilder(this);
        expression.setTitle("Select Subject To Analyze");

        expression.setItems((CharSequence[]) numberis.toArray(new String[0]), new SubjectPickListener(supplier, statement, (byte) 2));
        expression.setNegativeButton("Cancel", null);
        expression.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_history);
        setupToolbar(getString(R.string.result_history_name));
        resultList = findViewById(R.id.recyclerView);
        // Uses the activity's own ViewModelStore, so the view model and its results outlive
        // configuration changes.
        ViewModelProvider activtyHolder = new ViewModelProvider(this.getViewModelStore(), MiscUtils.storeHolder(this), MiscUtils.linkedMap(this));
        Class<ResultHistoryViewModel> modelClass = ResultHistoryViewModel.class;
        String modelName = modelClass.getCanonicalName();
        if (modelName != null) {
            // The key matches the default key that ViewModelProvider.get(Class) builds, so other
            // lookups by class share this instance.
            ResultHistoryViewModel choiceHolder = activtyHolder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), modelClass);
            // Registering before historyAdapter is assigned is acceptable, because LiveData
            // delivers nothing until the activity is at least started.
            choiceHolder.results.observe(this, new ActivityObserver(this, (byte) 29));
            RecyclerView pendingView = resultList;
            pendingView.setLayoutManager(new GridLayoutManager(this, CacheCrypto.getSpanCount()));
            ProductConfig propertyHolder = ProductConfig.load();
            // Whether the product's first topic has a theory part is passed to the adapter as its
            // pending flag.
            boolean repeatable = propertyHolder.getFirstTopic().hasTheory();
            ResultAdapter bindingAdapter = new ResultAdapter((byte) 1);
            // The list starts empty rather than null, so the menu size checks work before any
            // results arrive.
            bindingAdapter.items = new ArrayList<>();
            bindingAdapter.pending = repeatable;
            historyAdapter = bindingAdapter;
            pendingView.setAdapter(bindingAdapter);
            return;
        }
        // A view model is looked up by its qualified class name
        CollectionFactory.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu first) {
        getMenuInflater().inflate(R.menu.result_history_menu, first);
        return super.onCreateOptionsMenu(first);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem second) {
        // Each branch below first requires at least one result. With an empty list, the chosen
        // item does nothing and falls through to super.
        int flag = second.getItemId();
        if (flag == R.id.deleteAllMenu) {
            if (historyAdapter.items.size() != 0) {
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
                dialogBuilder.setTitle(R.string.delete_all);
                dialogBuilder.setMessage(R.string.all_result_will_be_deleted);
                // Nothing is deleted here; the deletion happens only when the positive button's
                // DeleteAllListener fires.
                dialogBuilder.setPositiveButton(R.string.delete_name, new DeleteAllListener((byte) 6));
                dialogBuilder.setNegativeButton(R.string.cancel, null);
                dialogBuilder.show();
            }
        } else if (flag == R.id.resultAnalysisMenu) {
            if (historyAdapter.items.size() != 0)
                AsyncRunner.runAsync(new ResultSupplier2(this, (byte) 6), new ResultAnalysisConsumer(this, (byte) 1));

        } else if (flag == R.id.topicAnalysisMenu) {
            if (historyAdapter.items.size() != 0)
                showSubjectDialog(new AnalysisCallback(this, (byte) 0));
        } else if (flag == R.id.questionAnalysisMenu) {
            if (historyAdapter.items.size() != 0)
                showSubjectDialog(new AnalysisCallback(this, (byte) 1));
        } else if (flag == R.id.sortByDateMenu) {
            if (historyAdapter.items.size() != 0) {
                // Sorts the adapter's own list in place and then redraws it fully, since any row
                // may have moved. The score and percent sorts below follow the same pattern with
                // other comparator tags.
                Collections.sort(historyAdapter.items, new SwitchComparator((byte) 19));
                historyAdapter.notifyDataSetChanged();
            }
        } else if (flag == R.id.sortByScoreMenu) {
            if (historyAdapter.items.size() != 0) {
                Collections.sort(historyAdapter.items, new SwitchComparator((byte) 20));
                historyAdapter.notifyDataSetChanged();
            }
        } else if (flag == R.id.sortByPercentScoreMenu) {
            if (historyAdapter.items.size() != 0) {
                Collections.sort(historyAdapter.items, new SwitchComparator((byte) 21));
                historyAdapter.notifyDataSetChanged();
            }
        }
        // Always delegates, so the return value comes from the base class even for items handled
        // above.
        return super.onOptionsItemSelected(second);
    }

    @Override
    public final String getScreenName() {
        return "result_history";
    }
}
