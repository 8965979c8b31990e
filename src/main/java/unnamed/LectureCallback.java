package unnamed;

import java.util.List;

/**
 * Kind 1: a material picked in the material list is opened and the list closes. Kind 0: the lecture
 * tutor's listener; each answered exchange is kept under the current material's thread, as
 * DispatchCallback 15 keeps it.
 */
public final class LectureCallback implements Callback {
    public final LectureMaterialFragment fragment;
    public final byte kind;
    /** Kind 0: the thread whose saved messages the tutor window holds. */
    public String thread;

    public LectureCallback(LectureMaterialFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object value) {
        if (kind == 0 && value instanceof List) {
            LectureActivityTracker state = fragment.activity.subjectState;
            new DispatchCallback(state.hashKey(""), state.currentSection.getCurrentItem().getCacheKey(), (byte) 15).onResult(value);
            return;
        }
        if (!(value instanceof LectureItem)) {
            return;
        }
        if (kind == 1 && fragment.topicDialog != null) {
            fragment.topicDialog.dismiss();
        }
        fragment.activity.showMaterial((LectureItem) value);
    }
}
