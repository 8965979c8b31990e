// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** An event a DRM session reports: its kind and extra value. */
public final class DrmEvent {
    public final int event;
    public final int extra;

    public DrmEvent(int event, int extra) {
        this.event = event;
        this.extra = extra;
    }
}
