package com.gallatec.qualera;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.CourseDataLoader;
import unnamed.CourseSession;
import unnamed.MultiSelectDialog;
import unnamed.NavigableActivity;
import unnamed.PreferenceStore;
import unnamed.SubjectAdapter;
import unnamed.TaggedWrapper;

/**
 * The classroom: the lecture subjects the student follows, each with its completion level. The
 * chosen subjects are kept under _classroom_subjects_ (all of them until a choice is made); the
 * menu changes the choice and opens the study plan.
 */
public class ClassroomActivity extends NavigableActivity {
    public CourseSession course;
    public List subjects = new ArrayList();
    public SubjectAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom);
        setupToolbar(getString(R.string.classroom_title));
        course = CourseDataLoader.getCourse();
        String saved = ((SharedPreferences) PreferenceStore.getInstance().preferences).getString("_classroom_subjects_", "");
        if (saved.length() > 0) {
            subjects = (List) new Gson().fromJson(saved, new ArrayList().getClass());
        } else {
            subjects = new ArrayList(course.getSubjectNames());
        }
        adapter = new SubjectAdapter();
        adapter.presenter = course;
        adapter.subjects = new ArrayList();
        adapter.progressByName = new HashMap();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.study_plan_btn).setOnClickListener(new ClickDispatcher(this, (byte) 8));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Completion levels change in the subject screens, so they are read again on return.
        adapter.filterSubjects(subjects);
    }

    @Override
    public final String getScreenName() {
        return "classroom";
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.classroom_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The subject menu lets the student pick the subjects to follow; TaggedWrapper.onItems keeps
     * the choice.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.selectSubjectMenu) {
            MultiSelectDialog dialog = new MultiSelectDialog(this, "Select Subjects", course.getSubjectNames(), new TaggedWrapper(this, (byte) 0));
            dialog.emptyText = "subjects";
            dialog.selectAll = true;
            dialog.previouslySelected = new ArrayList(subjects);
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
