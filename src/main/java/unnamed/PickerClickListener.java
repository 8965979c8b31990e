/*
 * Handles clicks on the course-recommendation pickers of a RecommendCoursesFragment, with the byte
 * fixed at construction choosing which dialog opens. Type 0 builds an input dialog with nine
 * subject and grade spinner rows, seeded from the fragment's current selection. The other types
 * open a MultiSelectDialog over JAMB subjects, faculties, states or levels. Each dialog's result
 * goes to a callback object that is given this listener, so nothing is stored here.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;

import com.zenvotro.nicev.WrappedInputBox;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class PickerClickListener implements View.OnClickListener {
    public final RecommendCoursesFragment owner;
    public final String title;
    public final FlexboxLayout container;
    /**
     * Branch selector: 0 is the subject and grade form, 1 JAMB subjects, 2 faculties, 3 states,
     * and any other value opens the level picker.
     */
    public final byte type;

    public PickerClickListener(RecommendCoursesFragment fragment, String dialogTitle, FlexboxLayout layout, byte b) {
        type = b;
        owner = fragment;
        title = dialogTitle;
        container = layout;
    }

    @Override
    public void onClick(View view) {
        byte kind = type;
        String dialogTitle = title;
        RecommendCoursesFragment fragment = owner;
        switch (kind) {
            case 0:
                InputDialog progressdialog = UiUtils.createDialog(fragment.requireContext());
                progressdialog.addMessage("Select at least 5 subjects.", "");
                // selection.overlays maps subject to grade, and as a LinkedHashMap its keys come
                // out in insertion order, so copying them to a list lets row i take the i-th
                // chosen subject.
                ArrayList chosen = ListUtils.copyToList(((LinkedHashMap) fragment.selection.overlays).keySet());
                // With nothing chosen yet, the first row is preset to English Language and the
                // rest stay blank.
                if (chosen.size() == 0) chosen.add("English Language");
                ArrayList subjectOptions = new ArrayList((ArrayList) fragment.waecSubjects.items);
                // The leading empty option lets a row show no subject, which is what rows past the
                // chosen subjects preselect.
                subjectOptions.add(0, "");
                // Always exactly nine rows; if more than nine subjects are stored, only the first
                // nine are shown.
                for(int i1 = 0; i1 < 9; i1++) {
                    String subject = "";
                    // A row keeps grade A when it has no subject or the map has no grade for it.
                    String grade = "A";
                    if(i1 < chosen.size()) {
                        subject = (String) chosen.get(i1);
                        if(((LinkedHashMap) fragment.selection.overlays).containsKey(subject)) grade = (String) ((LinkedHashMap) fragment.selection.overlays).get(subject);
                    }
                    // A 70-unit row height scaled by screen density, e.g. density 2.0 gives 140
                    // pixels.
                    int rowHeight = (int)(DialogUtils.getDensity() * 70F);
                    // Tags built from the row index and "subjectbox" or "gradebox" keep the nine
                    // rows' boxes distinct from each other.
                    WrappedInputBox subjectBox = progressdialog.form.addSpinner("Subject " + (i1 + 1), 0.65F, rowHeight, subjectOptions, subject, false, ViewStringUtils.appendIntToMessage(i1, "subjectbox"), null);
                    subjectBox.setAddFeedback(false);
                    Spinner subjectSpinner = (Spinner)subjectBox.getInputBox();
                    // The drop-down spans 60% of the screen width, e.g. 648 pixels on a 1080-pixel
                    // screen.
                    subjectSpinner.setDropDownWidth((int)(DialogUtils.getScreenWidth() * 0.6));
                    WrappedInputBox gradeBox = progressdialog.form.addSpinnerFromArray("Grade", 0.35F, rowHeight, AtomicHelper.gradeOptions, grade, false, ViewStringUtils.appendIntToMessage(i1, "gradebox"), null);
                    gradeBox.setAddFeedback(false);
                    Spinner gradeSpinner = (Spinner)gradeBox.getInputBox();
                }
                progressdialog.setTitle(dialogTitle);
                progressdialog.dialogBuilder.dismissOnTouch = true;
                progressdialog.setNegativeButton("Cancel", null);
                progressdialog.setPositiveButton("Okay", null);
                final BaseDialog u = progressdialog.create();
                u.show();
                // The positive button (-1, as DialogInterface.BUTTON_POSITIVE) is fetched after
                // show() and given ActionClickListener2 with the form and dialog, replacing the
                // null listener passed to setPositiveButton.
                u.getButton(-1).setOnClickListener(new ActionClickListener2(this, progressdialog, u));
                break;
            case 3:
                // The state names are split only on commas, so multi-word entries such as AKWA
                // IBOM stay whole, giving 37 options.
                MultiSelectDialog multiselectdialog = new MultiSelectDialog(fragment.requireContext(), dialogTitle, ListUtils.asArrayList("ABIA,ADAMAWA,AKWA IBOM,ANAMBRA,BAUCHI,BAYELSA,BENUE,BORNO,CROSS RIVER,DELTA,EDO,EBONYI,EKITI,ENUGU,FCT,GOMBE,IMO,JIGAWA,KADUNA,KANO,KATSINA,KEBBI,KOGI,KWARA,LAGOS,NIGER,OGUN,ONDO,OSUN,OYO,NASSARAWA,PLATEAU,RIVERS,SOKOTO,TARABA,YOBE,ZAMFARA".split(",")), new TaggedHolder(this, (byte)9));
                multiselectdialog.emptyText = "state";
                ArrayList selectedState = new ArrayList();
                // A state is preselected only when the saved title is non-empty, so a fresh
                // selection opens with nothing ticked.
                if(DialogUtils.isNotEmpty(fragment.selection.title)) selectedState.add(fragment.selection.title);
                multiselectdialog.previouslySelected = selectedState;
                multiselectdialog.selectAll = false;
                multiselectdialog.option = 1;
                multiselectdialog.show();
                break;
            case 1:
                ArrayList jambList = new ArrayList((ArrayList) fragment.jambSubjects.items);
                // English Language is dropped from the JAMB choices, so it cannot be picked in
                // this dialog.
                jambList.remove("English Language");
                MultiSelectDialog multiselectdialog1 = new MultiSelectDialog(fragment.requireContext(), dialogTitle, jambList, new ScoreboardErrorHandler(this, (byte)5));
                multiselectdialog1.emptyText = "subjects";
                // The fragment's current subject list is handed over as the preselection without
                // building a new list here.
                multiselectdialog1.previouslySelected = (List)fragment.selection.xAxis;
                multiselectdialog1.selectAll = true;
                multiselectdialog1.selectedIndex = 3;
                multiselectdialog1.show();
                break;
            case 2:
                MultiSelectDialog multiselectdialog2 = new MultiSelectDialog(fragment.requireContext(), dialogTitle, fragment.faculties, new TaggedHolder(this, (byte)8));
                multiselectdialog2.emptyText = "faculties";
                multiselectdialog2.previouslySelected = (List)fragment.selection.yAxis;
                multiselectdialog2.selectAll = true;
                multiselectdialog2.selectedIndex = 1;
                multiselectdialog2.show();
                break;
            default:
                MultiSelectDialog multiselectdialog3 = new MultiSelectDialog(fragment.requireContext(), dialogTitle, ListUtils.asArrayList(CourseConstants.levels), new DispatchingCallback(this, (byte)9));
                multiselectdialog3.emptyText = "level";
                ArrayList selectedLevel = new ArrayList();
                // backgroundColor holds a 1-based level, so value 1 preselects levels[0]; a value
                // of 0 or above the array length throws ArrayIndexOutOfBoundsException.
                selectedLevel.add(CourseConstants.levels[fragment.selection.backgroundColor - 1]);
                multiselectdialog3.previouslySelected = selectedLevel;
                multiselectdialog3.selectAll = false;
                multiselectdialog3.option = 1;
                multiselectdialog3.show();
                break;
        }
    }
}
