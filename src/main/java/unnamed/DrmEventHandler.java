/*
 * Passes each MediaDrm event to the handler of the DrmSessionHost in holder.target, as a message
 * with the event code as what and the session id as obj.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.common.base.Preconditions;

public final class DrmEventHandler implements MediaDrm.OnEventListener {
    public final DrmEventListener holder;

    public DrmEventHandler(MediaDrmWrapper quality, DrmEventListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onEvent(MediaDrm mediadrm, byte[] session, int event, int extra, byte[] data) {
        Preconditions.checkNotNull(((DrmSessionHost) this.holder.target).handler).obtainMessage(event, session).sendToTarget();
    }
}
