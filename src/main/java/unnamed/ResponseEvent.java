/*
 * A back-press callback shared by two screens that picks its behaviour by kind. Kind 3 pops the
 * selection activity's fragment back stack one entry per press and finishes once it is empty.
 * Every other kind treats owner as the start activity.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.gallatec.qualera.SelectExamActivity;
import com.gallatec.qualera.StartActivity;

/**
 * Back handling of a screen, by kind: 3 steps the exam selection back through its fragments
 * before leaving, 4 closes the start screen's drawer before leaving.
 */
public final class ResponseEvent extends OnBackPressedCallback {
    public final Object owner;
    public final byte kind;

    public ResponseEvent(Object owner, byte kind) {
        // Enabled from construction, so once registered it takes every back press instead of the
        // default handling.
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 3: {
                SelectExamActivity activity = (SelectExamActivity) owner;
                FragmentManager manager = activity.getSupportFragmentManager();
                if (manager.getBackStackEntryCount() > 0) {
                    manager.popBackStack();
                } else {
                    activity.finish();
                }
                return;
            }
            default: {
                StartActivity activity = (StartActivity) owner;
                DrawerLayout drawer = activity.drawerLayout;
                // A null drawer counts as closed, so the press finishes the activity.
                if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    activity.finish();
                }
            }
        }
    }
}
