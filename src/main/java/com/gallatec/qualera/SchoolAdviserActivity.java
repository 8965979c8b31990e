/*
 * Two-page school adviser built on a pager with paging turned off. Page 0 fetches its data while
 * cache is null, and page 1 shows course results for the category and region chosen in the two
 * spinners. showPage is the single switch between pages and is used by onCreate and onBackPressed.
 * Each load dismisses the previous loadingDialog before showing a new one, so dialogs do not stack
 * up.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qualera.gen.CustomViewPager;

import java.util.LinkedHashMap;

import unnamed.ActionClickListener;
import unnamed.ApiClient;
import unnamed.AsyncRunner;
import unnamed.BaseDialog;
import unnamed.CourseDataLoader;
import unnamed.CourseResultCallback;
import unnamed.DataFetcher;
import unnamed.DegreeCatalog;
import unnamed.DialogUtils;
import unnamed.NavigableActivity;
import unnamed.Qualification;
import unnamed.ResultSupplier2;
import unnamed.SchoolPagerAdapter;
import unnamed.TaggedConsumer;
import unnamed.UiUtils;

public class SchoolAdviserActivity extends NavigableActivity {
    public static final int DEFAULT_CODE = 0;
    public SchoolPagerAdapter pagerAdapter;
    public CustomViewPager pager;
    public Spinner categorySpinner;
    public Spinner regionSpinner;
    public View firstView;
    public View secondView;
    public BaseDialog loadingDialog;
    /**
     * A null cache makes every visit to page 0 start a fetch.
     */
    public LinkedHashMap cache = null;
    public SchoolAdviserActivity hostActivity;
    /**
     * Only 0 and 1 are used here; a back press steps it down by one.
     */
    public int currentPage = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_adviser);
        hostActivity = this;
        LayoutInflater firstPage = LayoutInflater.from(this);
        // Inflated without a parent, so fill-parent layout params are set on the view explicitly.
        firstView = firstPage.inflate(R.layout.school_adviser_page1, null);
        firstView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        secondView = firstPage.inflate(R.layout.school_adviser_page2, null);
        secondView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        String tag2 = getString(R.string.school_adviser_name);
        Toolbar intent = findViewById(R.id.toolbar);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) intent.getLayoutParams();
        // Scroll flags of 0 keep the toolbar fixed instead of letting it scroll away with the
        // content.
        layoutParams.setScrollFlags(0);
        intent.setLayoutParams(layoutParams);
        setSupportActionBar(intent);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(tag2);
        intent.setTitle(tag2);
        intent.setNavigationIcon(R.drawable.ic_back);
        intent.setNavigationOnClickListener(new ActionClickListener(this, (byte) 7));
        pager = findViewById(R.id.viewpager);
        pager.addOnPageChangeListener(new ApiClient((byte) 25));
        pagerAdapter = new SchoolPagerAdapter(this);
        pager.setPagingEnabled(false);

        pager.setAdapter(pagerAdapter);
        showPage(0);
    }

    @Override
    public final String getScreenName() {
        return "school_finder";
    }

    /**
     * currentPage is updated first, so onBackPressed sees the new page even while a load is still
     * running.
     */
    public final void showPage(int second) {
        currentPage = second;
        if (second == 0) {
            Toolbar first = findViewById(R.id.toolbar);
            first.setSubtitle("");
            pager.setCurrentItem(currentPage);
            // Page 0 data is fetched only while cache is null; any earlier loading dialog is
            // closed first.
            if (cache == null) {
                if (loadingDialog != null) loadingDialog.dismiss();
                loadingDialog = UiUtils.showLoadingDialog(this);
                AsyncRunner.runAsync(new DataFetcher((byte) 13), new TaggedConsumer(this, (byte) 16));
            }
        } else if (second == 1) {
            RecyclerView expression = secondView.findViewById(R.id.recyclerView);
            expression.setLayoutManager(new LinearLayoutManager(this));
            // Both spinners must be assigned and have a selection before page 1 is shown,
            // otherwise these calls throw.
            String selection = categorySpinner.getSelectedItem().toString();
            String title = regionSpinner.getSelectedItem().toString();
            if (loadingDialog != null) loadingDialog.dismiss();
            loadingDialog = UiUtils.showLoadingDialog(this);
            // categoryNames and categories are used as parallel arrays: the index of the selected
            // name picks the Qualification.
            int second1 = DialogUtils.indexOf(DegreeCatalog.categoryNames, selection);
            Qualification tag = DegreeCatalog.categories[second1];
            CourseResultCallback target = new CourseResultCallback((byte) 1, this, this, expression, title);
            // Statistics already cached for this qualification are delivered at once. Otherwise
            // ResultSupplier2 loads them asynchronously and TaggedConsumer passes them to the same
            // callback.
            if (CourseDataLoader.CACHE.containsKey(tag))
                target.deliver(CourseDataLoader.loadStatistics(tag));
            else
                AsyncRunner.runAsync(new ResultSupplier2(tag, (byte) 8), new TaggedConsumer(target, (byte) 17));
        }
    }

    @Override
    public final void onBackPressed() {
        if (currentPage == 0)
            super.onBackPressed();
        else {
            // From page 1 this returns to page 0, which starts no new fetch once cache is filled.
            int second = currentPage - 1;
            showPage(second);
        }
    }
}
