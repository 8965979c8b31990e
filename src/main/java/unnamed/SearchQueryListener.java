/*
 * Query listener for either a scoreboard activity or a lecture material fragment, whichever
 * constructor was used; the other field stays null. For the activity, each change or submit
 * updates its fast scroll helper at once. For the fragment, both events debounce its filter
 * runnable on the main handler. Both paths return true.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.gallatec.qualera.ChallengeScoreboardActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ChallengeScoreboardActivity activity;
    public final LectureMaterialFragment fragment;

    public SearchQueryListener(ChallengeScoreboardActivity activity) {

        this.activity = activity;
        this.fragment = null;
    }

    /**
     * In the lecture viewer the material list is filtered 300 ms after the typing stops.
     */
    public SearchQueryListener(LectureMaterialFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private boolean filterMaterials() {
        // The same Runnable must be removed and posted each time, since removeCallbacks cancels
        // pending posts of that exact object; rapid typing therefore runs the filter once, 300 ms
        // after the last change.
        Runnable filter = (Runnable) fragment.searchDebouncer.data;
        AsyncRunner.mainHandler.removeCallbacks(filter);
        AsyncRunner.mainHandler.postDelayed(filter, 300L);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        if (fragment != null) {
            return filterMaterials();
        }
        // Reached only for the activity constructor, since fragment is null there.
        FastScrollHelper helper = this.activity.fastScrollHelper;
        helper.update();
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        if (fragment != null) {
            return filterMaterials();
        }
        FastScrollHelper helper = this.activity.fastScrollHelper;
        helper.update();
        return true;
    }
}
