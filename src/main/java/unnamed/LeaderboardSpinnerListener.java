/*
 * Spinner listener for LeaderboardActivity. Kind 0 handles the category spinner, and any other
 * kind handles the subject spinner. Picking a category refills the subject spinner from the
 * activity's category map and records the category. Picking a subject sets the filter and asks the
 * view model to load the leaderboard for that category and filter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.gallatec.qualera.LeaderboardActivity;

import java.util.List;

public final class LeaderboardSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final byte kind;
    public final LeaderboardActivity activity;

    public LeaderboardSpinnerListener(LeaderboardActivity leaderboardActivity, byte b) {
        this.kind = b;
        this.activity = leaderboardActivity;
    }

    private final void onCategoryCleared(AdapterView parent) {}

    private final void onSubjectCleared(AdapterView parent) {}

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                LeaderboardActivity leaderboardActivity = this.activity;
                // The selected category's text is the key into categoryMap, so a category with no
                // entry passes null items to the adapter builder.
                List items = (List) leaderboardActivity.categoryMap.get(leaderboardActivity.categorySpinner.getSelectedItem().toString());
                LeaderboardActivity leaderboardActivity2 = this.activity;
                leaderboardActivity2.subjectSpinner.setAdapter(UiUtils.buildAdapter(leaderboardActivity2.categorySpinner.getContext(), items, true));
                LeaderboardActivity leaderboardActivity3 = this.activity;
                leaderboardActivity3.selectedCategory = leaderboardActivity3.categorySpinner.getSelectedItem().toString();
                return;
            default:
                LeaderboardActivity leaderboardActivity4 = this.activity;
                // Position 0 under "Exam Practice", compared without regard to case, stands for
                // every subject and is sent as "__ALL__". Any other selection uses the subject
                // text.
                if (!leaderboardActivity4.selectedCategory.equalsIgnoreCase("Exam Practice") || position != 0) {
                    leaderboardActivity4.selectedFilter = leaderboardActivity4.subjectSpinner.getSelectedItem().toString();
                } else {
                    leaderboardActivity4.selectedFilter = "__ALL__";
                }
                // Reloads on every subject selection, using the category recorded by the last
                // category pick.
                leaderboardActivity4.viewModel.loadLeaderboard(leaderboardActivity4.selectedCategory, leaderboardActivity4.selectedFilter);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
        }
    }
}
