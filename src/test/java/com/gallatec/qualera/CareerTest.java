/*
 * Robolectric tests of the two career entries. Each opens CareerInstitutionActivity, taps a tile
 * by its title and builds the activity that tile starts. The school finder waits for its course
 * lists, picks a category and a course, lists the matching schools and, without activation, shows
 * a notice in place of the requirements. The career guide completes a course name and lists
 * schools by kind of institution.
 */
package com.gallatec.qualera;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From Career & Institutions, the school finder lists the schools offering a course, and the career guide
 * names them per kind of institution. */
@RunWith(RobolectricTestRunner.class)
public class CareerTest {

    /**
     * activated is set false before the menu is built, so the tests see the unactivated app. The
     * tile is found by its title text, and the intent it starts is returned for the test to check
     * and open.
     */
    static Intent openEntry(int title) {
        AppSettings.loadConfig();
        AppSettings.activated = false;
        CareerInstitutionActivity menu = Robolectric.buildActivity(CareerInstitutionActivity.class).setup().get();
        LauncherTest.clickTile(LauncherTest.findByText(menu.getWindow().getDecorView(), menu.getString(title)));
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        LauncherTest.idle(300);
    }

    /**
     * Matches items by their String.valueOf text, selects the first match and lays the screen out
     * again so the change is shown. An absent item fails the test with an AssertionError.
     */
    static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                layout(spinner.getRootView());
                return;
            }
        }
        throw new AssertionError("no " + item + " in the spinner");
    }

    /**
     * Searches depth first, testing the view itself before its children, so it returns the first
     * match in tree order, or null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void schoolFinderListsTheSchoolsOfACourseAndTheirRequirements() throws Exception {
        Intent next = openEntry(R.string.find_schools);
        assertEquals(SchoolAdviserActivity.class.getName(), next.getComponent().getClassName());
        SchoolAdviserActivity finder = Robolectric.buildActivity(SchoolAdviserActivity.class, next).setup().get();
        // The course lists load in the background, so this polls up to 100 times, 20 ms of sleep
        // then 50 ms of idling, until cache is set.
        for (int i = 0; i < 100 && finder.cache == null; i++) {
            Thread.sleep(20);
            LauncherTest.idle(50);
        }
        assertNotNull("course lists not loaded", finder.cache);
        layout(finder.getWindow().getDecorView());
        choose(finder.categorySpinner, "Universities");
        // The course is chosen through regionSpinner.
        choose(finder.regionSpinner, "Medicine and Surgery");
        finder.firstView.findViewById(R.id.get_advice).performClick();
        LauncherTest.idle(500);

        assertEquals(1, finder.currentPage);
        RecyclerView list = finder.secondView.findViewById(R.id.recyclerView);
        // An unspecified measure followed by a 1000 x 2000 layout, so both rows are bound before
        // they are searched by text.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = LauncherTest.findByText(list, "University of Ibadan");
        assertNotNull("school not listed", row);
        assertNotNull(LauncherTest.findByText(list, "University of Lagos"));

        // Tapping a school offers its requirements; without activation they give way to the notice.
        LauncherTest.clickTile(row);
        // Tapping a school opens an AlertDialog of options. The first option opens a sheet whose
        // WebView HTML holds the activation notice, because activated is false.
        ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 0, 0);
        LauncherTest.idle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        WebView page = find(sheet.getWindow().getDecorView(), WebView.class);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("You need to activate this app to view requirement or competitiveness."));
    }

    @Test
    public void careerGuideNamesTheSchoolsOfEachKindOfferingACourse() {
        Intent next = openEntry(R.string.career_guide_name);
        assertEquals(CareerGuideActivity.class.getName(), next.getComponent().getClassName());
        CareerGuideActivity guide = Robolectric.buildActivity(CareerGuideActivity.class, next).setup().get();
        layout(guide.getWindow().getDecorView());
        AutoCompleteTextView input = guide.inputText;
        // Typing "Computer" and idling lets the suggestion filter run. The first suggestion is
        // then selected and completed as a user's tap would, and extraText then lists the schools
        // offering Computer Science, universities first and polytechnics after.
        input.requestFocus();
        input.setText("Computer");
        LauncherTest.idle(500);
        input.showDropDown();
        LauncherTest.idle(300);
        input.setListSelection(0);
        input.performCompletion();
        LauncherTest.idle(300);

        String text = ((TextView) guide.extraText).getText().toString();
        assertTrue(text, text.startsWith("Universities offering Computer Science:\n- University of Lagos, LAGOS"));
        assertTrue(text, text.contains("Polytechnics offering Computer Science:\n- Yaba College of Technology, LAGOS"));
    }
}
