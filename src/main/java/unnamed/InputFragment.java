/*
 * Builds the result list in code rather than inflating a layout, reading the host activity's
 * resultMap once, when the view is created. onAttach must run first, because it sets the activity
 * that onCreateView reads.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallatec.qualera.RecommendCoursesActivity;

import java.util.Map;

/**
 * The course recommendation's result page: each recommended course (the keys of the activity's
 * resultMap) with what it says about it. Back returns to the choices.
 */
public class InputFragment extends BaseFragment {
    public RecommendCoursesActivity activity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This cast fails if the fragment is hosted by any other activity.
        activity = (RecommendCoursesActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getHostContext();
        // 16 dp converted to pixels; at a display density of 2 this is 32 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, pad, pad, pad);
        Map results = activity.resultMap;
        // A null or empty map gets a single message instead of course rows.
        if (results == null || results.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText("No course matches your choices.");
            list.addView(empty);
        } else {
            // Rows follow the map's own iteration order.
            for (Object entry : results.entrySet()) {
                Map.Entry course = (Map.Entry) entry;
                TextView name = new TextView(context);
                // String.valueOf shows a null key or value as the text "null" instead of throwing.
                name.setText(String.valueOf(course.getKey()));
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Half the padding above each name separates one course from the next; with a 32
                // px pad this is 16 px.
                name.setPadding(0, pad / 2, 0, 0);
                TextView detail = new TextView(context);
                detail.setText(String.valueOf(course.getValue()));
                list.addView(name);
                list.addView(detail);
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }
}
