/*
 * Contract for a DRM backend. Callers open a session to get its id, then pass that id to key
 * requests, key responses, status queries and closeSession. Provisioning and events go through the
 * other methods.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmSession {
    void closeSession(byte[] sessionId);

    KeyResponse getKeyRequest(byte[] scope, List schemeDatas, int reqType, HashMap optionalParameters) throws NotProvisionedException;

    byte[] openSession() throws MediaDrmException;

    DrmPropertySet getPropertyBundle();

    void provideKeyResponse(byte[] scope, byte[] response);

    /**
     * The default is a no-op, so implementations need not handle key-change events.
     */
    default void onKeysChanged(byte[] sessionId, DrmEvent event) {
    }

    KeyRequest createKeyRequest(
            byte[] sessionId
    );

    int getSecurityLevel();

    void release();

    void setOnEventListener(DrmEventListener listener);

    void removeKeys(byte[] keySetId) throws DeniedByServerException;

    Map queryKeyStatus(byte[] sessionId);

    byte[] provideProvisionResponse(byte[] response, byte[] sessionId) throws DeniedByServerException, NotProvisionedException;

    boolean requiresSecureDecoder(
            String drmScheme, byte[] sessionId
    );

}
