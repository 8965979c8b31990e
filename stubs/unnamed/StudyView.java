// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.List;

/**
 * Filter stats: boolean values and presence flags as 64-bit words, latest timestamps as counters,
 * and timestamp lists; lifecycleState records the last lifecycle call.
 */
public final class StudyView extends GeneratedMessage {
    private static final StudyView DEFAULT_INSTANCE = new StudyView();

    static {
        GeneratedMessage.registerDefaultInstance(StudyView.class, DEFAULT_INSTANCE);
    }

    public List booleanValues;
    public List presentFlags;
    public List timestamps;
    public List dataLists;
    public String lifecycleState;

    public final void setBooleanValues(List words) {
        this.booleanValues = words;
    }

    public final void setPresentFlags(List words) {
        this.presentFlags = words;
    }

    public final void setTimestamps(List counters) {
        this.timestamps = counters;
    }

    public final void setDataLists(List lists) {
        this.dataLists = lists;
    }

    public final void onPause() {
        this.lifecycleState = "paused";
    }

    public final void onResume() {
        this.lifecycleState = "resumed";
    }

    public final void onStop() {
        this.lifecycleState = "stopped";
    }

    public final void onDestroy() {
        this.lifecycleState = "destroyed";
    }

    public static BaseEncoder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new StudyView();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
