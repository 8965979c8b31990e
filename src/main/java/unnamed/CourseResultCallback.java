/*
 * Turns a loaded degree catalog into the adviser's result list. accept casts the value and hands
 * it to deliver, which keeps every course whose programme name equals the title, installs the
 * adapter, and then updates the activity's shared loadingDialog, toolbar, pager and empty message.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.qualera.SchoolAdviserActivity;

import java.util.ArrayList;

/**
 * Kind 1 lists, on the school adviser's second page, every institution of the chosen kind that
 * offers the chosen course (title), one row per programme (MixedListAdapter type 4).
 */
public final class CourseResultCallback implements CatalogDispatcher {
    public final byte kind;
    public final SchoolAdviserActivity activity;
    public final Context context;
    public final RecyclerView list;
    public final String title;

    public CourseResultCallback(byte kind, SchoolAdviserActivity activity, Context context, RecyclerView list, String title) {
        this.kind = kind;
        this.activity = activity;
        this.context = context;
        this.list = list;
        this.title = title;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a DegreeCatalog; anything else throws ClassCastException.
        deliver((DegreeCatalog) value);
    }

    public final void deliver(DegreeCatalog catalog) {
        ArrayList programmes = new ArrayList();
        // With no universities the list stays empty, so the adapter shows nothing and the empty
        // message is made visible.
        if (catalog.universities != null) {
            for (Object school : catalog.universities) {
                for (Object course : ((CourseConstants) school).courses) {
                    // This is an exact, case-sensitive match, and a course with a null programName
                    // never matches.
                    if (title.equals(((UtmeScoreRange) course).programName)) {
                        programmes.add(course);
                    }
                }
            }
        }
        list.setAdapter(new MixedListAdapter(context, programmes));
        // The dialog is cleared after dismissing so that a later delivery skips it.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(com.gallatec.ncee.R.id.toolbar)).setSubtitle(title);
        activity.pager.setCurrentItem(1);
        View empty = activity.secondView.findViewById(com.gallatec.ncee.R.id.empty_message_text);
        if (empty != null) {
            empty.setVisibility(programmes.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
