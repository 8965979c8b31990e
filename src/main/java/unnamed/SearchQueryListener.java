package unnamed;

import androidx.appcompat.widget.SearchView;

import com.gallatec.qualera.ChallengeScoreboardActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ChallengeScoreboardActivity activity;

    public SearchQueryListener(ChallengeScoreboardActivity activity) {

        this.activity = activity;
    }

    /**
     * Returning true marks the event handled; the query text itself is unused.
     */
    @Override
    public final boolean onQueryTextChange(String query) {
        FastScrollHelper helper = this.activity.fastScrollHelper;
        helper.update();
        return true;
    }

    /**
     * Returning true stops SearchView's default submit action; the list refreshes the same way as
     * on change.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        FastScrollHelper helper = this.activity.fastScrollHelper;
        helper.update();
        return true;
    }
}
