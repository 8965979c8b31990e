package unnamed;

import android.view.View;

import com.qualera.ai.TutorHistoryLoader;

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
        LectureActivityTracker state = fragment.activity.subjectState;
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
                    // The window holds the current material's saved conversation: another
                    // material's is cleared from it and this one's is loaded.
                    LectureCallback keeper = (LectureCallback) tutor.listener;
                    String thread = state.hashKey("");
                    if (!thread.equals(keeper.thread)) {
                        keeper.thread = thread;
                        ToolbarClickListener.clear(tutor);
                        AsyncRunner.run(new KeyedValues.ThreadLoader(thread), new TutorHistoryLoader(fragment.activity, tutor, tutor.lastPrompt));
                    }
                    UiUtils.showDialog(fragment.getHostContext(), tutor.root, 0.95);
                }
        }
    }
}
