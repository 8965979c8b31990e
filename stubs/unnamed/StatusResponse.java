// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

/** A service's answer: its status code (0 when it succeeded). */
public final class StatusResponse {
    public final int errorCode;

    public StatusResponse(int errorCode) {
        this.errorCode = errorCode;
    }
}
