/*
 * Success listener tied to a FirebaseMessaging instance, handling a TokenRecord for kind 0 and a
 * TokenResult for any other kind.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenSuccessCallback implements SuccessListener {
    public final byte kind;
    public final FirebaseMessaging messaging;

    public TokenSuccessCallback(FirebaseMessaging messaging, byte kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override
    public final void onSuccess(Object obj) {
        byte kind = this.kind;
        FirebaseMessaging messaging = this.messaging;
        switch (kind) {
            case 0:
                TokenRecord tokenRecord = (TokenRecord) obj;
                // Acts only when messaging.f.e() is true and the record holds a token value;
                // upToDate is read under the record's lock, and a sync with zero delay is
                // scheduled only when it is false.
                if (messaging.f.e() && tokenRecord.token.getValue() != null) {
                    boolean upToDate;
                    synchronized (tokenRecord) {
                        upToDate = tokenRecord.upToDate;
                    }
                    if (!upToDate) {
                        tokenRecord.scheduleSync(0L);
                    }
                }
                break;
            default:
                TokenResult result = (TokenResult) obj;
                // A null result is skipped; otherwise its token goes to BitmapLoader.saveToken
                // before messaging.f() is called.
                if (result != null) {
                    BitmapLoader.saveToken(result.token);
                    messaging.f();
                }
                break;
        }
    }
}
