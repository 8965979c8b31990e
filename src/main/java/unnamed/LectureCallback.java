package unnamed;

/**
 * A material picked in the lecture viewer (kind 1 from the material list, kind 0 from the AI
 * tutor) is opened; the material list closes.
 */
public final class LectureCallback implements Callback {
    public final LectureMaterialFragment fragment;
    public final byte kind;

    public LectureCallback(LectureMaterialFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object value) {
        if (!(value instanceof LectureItem)) {
            return;
        }
        if (kind == 1 && fragment.topicDialog != null) {
            fragment.topicDialog.dismiss();
        }
        fragment.activity.showMaterial((LectureItem) value);
    }
}
