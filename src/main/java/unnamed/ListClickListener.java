package unnamed;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice of the course adviser picked from a fixed list, any number of entries: kind 0 the
 * institution owners, kind 1 the states. The picked entries replace the chips shown.
 */
public final class ListClickListener implements View.OnClickListener, ListCallback {
    public final RecommendCoursesFragment fragment;
    public final String title;
    public final List items;
    public final FlexboxLayout container;
    public final byte kind;

    public ListClickListener(RecommendCoursesFragment fragment, String title, List items, FlexboxLayout container, byte kind) {
        this.fragment = fragment;
        this.title = title;
        this.items = items;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MultiSelectDialog dialog = new MultiSelectDialog(fragment.requireContext(), title, items, this);
        if (kind == 0) {
            dialog.emptyText = "owners";
            dialog.previouslySelected = new ArrayList((List) fragment.selection.legendStyle);
        } else {
            dialog.emptyText = "states";
            dialog.previouslySelected = new ArrayList((List) fragment.selection.plotState);
        }
        dialog.selectAll = true;
        dialog.show();
    }

    @Override
    public final void onItems(List list) {
        if (kind == 0) {
            // No owner picked means every owner.
            fragment.selection.legendStyle = list.size() == 0 ? items : list;
            fragment.addItems(container, (List<String>) fragment.selection.legendStyle);
        } else {
            // No state picked means every state.
            fragment.selection.plotState = list;
            if (list.size() == 0) {
                fragment.addSingleItem(container, "All States");
            } else {
                fragment.addItems(container, (List<String>) list);
            }
        }
    }
}
