package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.gallatec.qualera.SchoolAdviserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * On the school adviser's first page, choosing a kind of institution (kind 0) or a starting
 * letter (kind 1) lists the courses of that kind that start with that letter.
 */
public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final SchoolAdviserActivity activity;
    public final Spinner letterSpinner;
    public final byte kind;

    public SelectionListener(SchoolAdviserActivity activity, Spinner letterSpinner, byte kind) {
        this.activity = activity;
        this.letterSpinner = letterSpinner;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object category = activity.categorySpinner.getSelectedItem();
        if (category == null || activity.cache == null) {
            return;
        }
        // Position 0 of the letter spinner is its placeholder: every course is listed.
        String letter = letterSpinner.getSelectedItemPosition() > 0 ? letterSpinner.getSelectedItem().toString().toLowerCase() : "";
        ArrayList shown = new ArrayList();
        for (Object course : (List) activity.cache.get(category.toString())) {
            if (course.toString().toLowerCase().startsWith(letter)) {
                shown.add(course);
            }
        }
        activity.regionSpinner.setAdapter(UiUtils.createAdapter(activity, shown, true));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
