/*
 * Forwards the pause, resume, stop and destroy calls to the inherited instance cast to StudyView,
 * and calls copyOnWrite before each one.
 */
package unnamed;

public final class LifecycleBinder extends BaseEncoder {
    public final void onPause() {
        copyOnWrite();
        ((StudyView) instance).onPause();
    }

    public final void onResume() {
        copyOnWrite();
        ((StudyView) instance).onResume();
    }

    public final void onStop() {
        copyOnWrite();
        ((StudyView) instance).onStop();
    }

    public final void onDestroy() {
        copyOnWrite();
        ((StudyView) instance).onDestroy();
    }

    public LifecycleBinder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
