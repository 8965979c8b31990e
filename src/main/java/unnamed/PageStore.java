/*
 * A delegate of ClassroomSubjectActivity that builds the locked-material page in code: a centred
 * note and an Activate button. The delegate is itself the button's listener, and a click starts
 * ProActActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.qualera.ClassroomSubjectActivity;
import com.gallatec.qualera.ProActActivity;

/**
 * Stands in for a locked material: without activation only a subject's first material opens;
 * the others show this page, which leads to activation.
 */
public final class PageStore extends ActivityDelegate implements View.OnClickListener {

    public PageStore(ClassroomSubjectActivity activity) {
        super(activity);
    }

    @Override
    public final View createView() {
        // No layout resource is used, so each createView call builds a new view tree.
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        TextView note = new TextView(activity);
        note.setGravity(Gravity.CENTER);
        note.setText("This material is locked. Activate this app to access every class material.");
        Button activate = new Button(activity);
        activate.setText("Activate");
        activate.setOnClickListener(this);
        page.addView(note);
        page.addView(activate);
        return page;
    }

    @Override
    public final void onClick(View view) {
        // The activation screen opens on top, so going back returns to this page.
        activity.startActivity(new Intent(activity, ProActActivity.class));
    }
}
