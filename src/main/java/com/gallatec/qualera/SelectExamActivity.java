/*
 * Lets the user pick an exam type and then a subject, using fragments in fragmentView. onCreate
 * gets SelectionViewModel and builds choices from the ProductConfig topics, with the objective and
 * theory parts each becoming an ExamChoice. If no choice is stored yet, it either selects the only
 * one or shows SelectExamFragment. setSelection stores the choice in the view model and opens
 * ExamSubjectFragment; getSelection reads the stored value back.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.ViewModelProvider;

import com.gallatec.ncee.R;

import java.util.ArrayList;

import unnamed.AnimationStepRunnable;
import unnamed.CollectionFactory;
import unnamed.CourseSession;
import unnamed.ExamChoice;
import unnamed.ExamConfig;
import unnamed.ExamSubjectFragment;
import unnamed.FragmentTransactionBuilder;
import unnamed.MiscUtils;
import unnamed.NavigableActivity;
import unnamed.ProductConfig;
import unnamed.ResponseEvent;
import unnamed.SelectExamFragment;
import unnamed.SelectionViewModel;

public class SelectExamActivity extends NavigableActivity {

    public static final int DEFAULT_CODE = 0;
    public ResponseEvent backPressCallback;
    public SelectionViewModel selectionViewModel;
    /**
     * Filled in onCreate and checked by setSelection, so its size decides both the automatic
     * selection and the back-stack handling.
     */
    public ArrayList choices = new ArrayList();

    @Override
    public final String getScreenName() {
        return "select_exam";
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exam);
        FrameLayout replaceContainer = findViewById(R.id.fragmentView);
        choices = new ArrayList();
        ViewModelProvider builder = new ViewModelProvider(this.getViewModelStore(), MiscUtils.storeHolder(this), MiscUtils.linkedMap(this));
        Class<SelectionViewModel> modelClass = SelectionViewModel.class;
        String modelName = modelClass.getCanonicalName();
        if (modelName != null) {
            SelectionViewModel bindingFragment = builder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), modelClass);
            selectionViewModel = bindingFragment;

            ProductConfig loader = ProductConfig.load();

            ArrayList info = loader.topics;
            int length = info.size();
            // For example, topic A with objective and theory parts and topic B with only an
            // objective give [A objective, A theory, B objective]: three choices, so the picker is
            // shown.
            for (int i = 0; i < length; i++) {
                CourseSession item = (CourseSession) info.get(i);
                ExamConfig token = item.objective;
                // A topic with a null objective adds nothing for that part; the theory choice
                // depends only on hasTheory.
                if (token != null) {
                    ExamChoice suffix = new ExamChoice(token);
                    choices.add(suffix);
                }
                if (item.hasTheory()) {
                    ExamChoice result = new ExamChoice(item.theory);
                    choices.add(result);
                }
            }

            // The selection lives in the view model, so after recreation a stored choice skips
            // both branches and no new fragment is committed.
            ExamChoice selected = (ExamChoice) selectionViewModel.selection.value;
            if (selected == null) {
                // A single choice is selected automatically; zero choices still fall to the picker
                // branch.
                if (choices.size() == 1) {
                    setSelection((ExamChoice) choices.get(0));
                } else {
                    FragmentTransactionBuilder fragmentTransaction = new FragmentTransactionBuilder(this.getSupportFragmentManager());
                    fragmentTransaction.transition = 4099;
                    fragmentTransaction.replace(R.id.fragmentView, new SelectExamFragment(), "SelectExam");
                    fragmentTransaction.commit(false);
                }
            }

            backPressCallback = new ResponseEvent(this, (byte) 3);
            // Registered with the activity as lifecycle owner, so the dispatcher drops the
            // callback when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, backPressCallback);
            setupToolbarWithListener(getString(R.string.select_exam), new AnimationStepRunnable(this, (byte) 4));
            return;
        }
        // A view model is looked up by its qualified class name
        CollectionFactory.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    public final ExamChoice getSelection() {
        return (ExamChoice) selectionViewModel.selection.value;
    }

    public final void setSelection(ExamChoice choice) {
        selectionViewModel.selection.value = choice;
        // With a single choice the picker was never shown, so no back-stack entry is added and
        // there is nothing to pop back to.
        if (choices.size() == 1) {
            FragmentTransactionBuilder fragmentTransaction = new FragmentTransactionBuilder(getSupportFragmentManager());
            fragmentTransaction.transition = 4099;
            fragmentTransaction.replace(R.id.fragmentView, new ExamSubjectFragment(), "SelectSubject");
            fragmentTransaction.commit(false);
        } else {
            FragmentTransactionBuilder fragmentTransaction = new FragmentTransactionBuilder(getSupportFragmentManager());
            fragmentTransaction.transition = 4099;
            fragmentTransaction.replace(R.id.fragmentView, new ExamSubjectFragment(), "SelectSubject");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit(false);
        }
    }

    /**
     * showAsAction only switches the toolbar between VISIBLE and GONE; the title is set on both
     * the activity and the toolbar.
     */
    public final void updateToolbar(String title, String subtitle, boolean showAsAction) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(showAsAction ? View.VISIBLE : View.GONE);
        setTitle(title);
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
    }
}
