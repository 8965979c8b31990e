// Stand-in for a renamed datatransport internal that ClientInfoEncoder names: an Android client and
// its device details.
package unnamed;

public final class AndroidClientInfo2 extends ClientInfo {
    public final ClientInfoBase androidClientInfo;

    public AndroidClientInfo2(ClientInfoBase androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }
}
