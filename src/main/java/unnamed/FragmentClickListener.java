package unnamed;

import android.view.View;

import java.util.List;

/**
 * The lecture viewer's buttons: 0 next material, 1 previous material (both within the materials
 * shown), 2 the material list, 3 the AI tutor.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final LectureMaterialFragment fragment;
    public final byte kind;

    public FragmentClickListener(LectureMaterialFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LectureProgressTracker2 state = fragment.activity.subjectState;
        switch (kind) {
            case 0:
            case 1: {
                List shown = state.visibleItems;
                int index = shown.indexOf(state.currentSection.getCurrentItem()) + (kind == 0 ? 1 : -1);
                if (index >= 0 && index < shown.size()) {
                    fragment.activity.showMaterial((LectureItem) shown.get(index));
                }
                return;
            }
            case 2:
                fragment.showTopicDialog();
                return;
            default:
                TutorWindow tutor = fragment.pageNavigator;
                if (tutor.root.getParent() == null) {
                    UiUtils.showDialog(fragment.getHostContext(), tutor.root, 0.95);
                }
        }
    }
}
