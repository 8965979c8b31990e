/*
 * Runnable that acts on a StartActivity according to a byte action code fixed at construction.
 * Codes 0 through 12 each build an explicit Intent for one screen and start it from the activity.
 * Code 13 shows a one-item grid list in place instead of navigating. Any other code starts a
 * user-data upload through DataHolder and opens no screen.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.qualera.AnalysisActivity;
import com.gallatec.qualera.BookmarkActivity;
import com.gallatec.qualera.CareerInstitutionActivity;
import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ClassroomActivity;
import com.gallatec.qualera.ExaminerActivity;
import com.gallatec.qualera.GameActivity;
import com.gallatec.qualera.LeaderboardActivity;
import com.gallatec.qualera.LiteratureActivity;
import com.gallatec.qualera.NoteActivity;
import com.gallatec.qualera.QuestionSearchActivity;
import com.gallatec.qualera.ResultHistoryActivity;
import com.gallatec.qualera.SelectExamActivity;
import com.gallatec.qualera.StartActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityLauncher implements Runnable
{
    public final StartActivity activity;
    public final byte action;

    public ActivityLauncher(StartActivity activity, byte action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override public void run()
    {
        Intent intent;

        switch(action)
        {
            case 0: intent = new Intent(activity, SelectExamActivity.class); break;
            case 1: intent = new Intent(activity, ClassroomActivity.class); break;
            case 2: intent = new Intent(activity, ExaminerActivity.class); break;
            case 3: intent = new Intent(activity, NoteActivity.class); break;
            case 4: intent = new Intent(activity, QuestionSearchActivity.class); break;
            case 5: intent = new Intent(activity, ResultHistoryActivity.class); break;
            case 6: intent = new Intent(activity, AnalysisActivity.class); break;
            case 7: intent = new Intent(activity, GameActivity.class); break;
            case 8: intent = new Intent(activity, ChallengeActivity.class); break;
            case 9: intent = new Intent(activity, LeaderboardActivity.class); break;
            case 10: intent = new Intent(activity, LiteratureActivity.class); break;
            case 11: intent = new Intent(activity, CareerInstitutionActivity.class); break;
            case 12: intent = new Intent(activity, BookmarkActivity.class); break;
            // Shows a single-item grid in the current activity: one PlaceholderItem is fed to a
            // GuideAdapter in mode 1 and laid out with the span count from
            // CacheCrypto.getSpanCount(). The early return skips the startActivity call below,
            // because no intent was built.
            case 13:
                List<Object> contentTypes = new ArrayList<>();
                contentTypes.add(new PlaceholderItem());
                GuideAdapter adapter = new GuideAdapter((byte) 1);
                adapter.items = contentTypes;

                RecyclerView recyclerView = new RecyclerView(activity);
                recyclerView.setLayoutManager(new GridLayoutManager(activity, CacheCrypto.getSpanCount()));
                recyclerView.setAdapter(adapter);

                UiUtils.showView(activity, recyclerView, false, null);
                return;
            // Every action outside 0 to 13 lands here, including negative bytes. It also returns
            // early, so the unassigned intent is never read.
            default: new DataHolder((byte) 13).uploadUserData(activity, true); return;
        }

        // Reached only from cases 0 to 12, the only paths that assign intent.
        this.activity.startActivity(intent);
    }
}
