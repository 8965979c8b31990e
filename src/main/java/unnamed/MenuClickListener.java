/*
 * Click handler for menu rows that opens the next screen. The type byte picks the host: 0 for the
 * career screen, 1 for the game screen, any other value for the map-select screen. For types 0 and
 * 1, extra is an array of string resource ids and index picks the clicked entry, whose id chooses
 * the target activity; ids that match no case do nothing. The map-select form carries a mode
 * string and passes it together with the index as intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallatec.ncee.R;
import com.gallatec.qualera.CareerGuideActivity;
import com.gallatec.qualera.CareerInstitutionActivity;
import com.gallatec.qualera.GameActivity;
import com.gallatec.qualera.GameFameSelectActivity;
import com.gallatec.qualera.GameMapActivity;
import com.gallatec.qualera.GameMapSelectActivity;
import com.gallatec.qualera.GameMillionSelectActivity;
import com.gallatec.qualera.RecommendCoursesActivity;
import com.gallatec.qualera.SchoolAdviserActivity;

import java.io.Serializable;

public final class MenuClickListener implements View.OnClickListener {
    public final NavigableActivity activity;
    public final int index;
    public final Serializable extra;
    public final byte type;

    /**
     * Always stores type 2, so onClick takes the default branch and extra holds the url string.
     */
    public MenuClickListener(GameMapSelectActivity gameMapSelectActivity, int position, String url) {
        this.type = (byte) 2;
        this.activity = gameMapSelectActivity;
        this.index = position;
        this.extra = url;
    }

    /**
     * The host must match type, because onClick casts activity to that type's activity class; a
     * mismatch throws ClassCastException.
     */
    public MenuClickListener(NavigableActivity activity, int[] constants, int position, byte type) {
        this.type = type;
        this.activity = activity;
        this.extra = constants;
        this.index = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.type) {
            case 0:
                Context careerInstitutionActivity = (CareerInstitutionActivity) this.activity;
                // An index outside the array throws ArrayIndexOutOfBoundsException.
                int careerItem = ((int[]) this.extra)[this.index];
                int careerDefault = CareerInstitutionActivity.DEFAULT_VALUE;
                // For example, the career_guide_name id opens the career guide screen,
                // find_schools the school adviser and recommend_courses_menu the course
                // recommendations.
                if (careerItem == R.string.career_guide_name) {
                    intent = new Intent(careerInstitutionActivity, CareerGuideActivity.class);
                } else if (careerItem == R.string.find_schools) {
                    intent = new Intent(careerInstitutionActivity, SchoolAdviserActivity.class);
                } else if (careerItem == R.string.recommend_courses_menu) {
                    intent = new Intent(careerInstitutionActivity, RecommendCoursesActivity.class);
                } else {
                    return;
                }
                careerInstitutionActivity.startActivity(intent);
                return;
            case 1:
                Context gameActivity = (GameActivity) this.activity;
                int gameItem = ((int[]) this.extra)[this.index];
                int gameDefault = GameActivity.DEFAULT_VALUE;
                // map opens map selection, while millionaire and fame open their own selection
                // screens.
                if (gameItem == R.string.map) {
                    intent = new Intent(gameActivity, GameMapSelectActivity.class);
                } else if (gameItem == R.string.millionaire) {
                    intent = new Intent(gameActivity, GameMillionSelectActivity.class);
                } else if (gameItem == R.string.fame) {
                    intent = new Intent(gameActivity, GameFameSelectActivity.class);
                } else {
                    return;
                }
                gameActivity.startActivity(intent);
                return;
            default:
                Context gameMapSelectActivity = (GameMapSelectActivity) this.activity;
                String mode = (String) this.extra;
                int defaultIndex = GameMapSelectActivity.defaultIndex;
                intent = new Intent(gameMapSelectActivity, GameMapActivity.class);
                // Unlike the other branches, this one checks no id, so every click here navigates.
                intent.putExtra("location_index", this.index);
                intent.putExtra("Mode", mode);
                gameMapSelectActivity.startActivity(intent);
                return;
        }
    }
}
