// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Base of the Ogg stream readers: the subclass reads the header packets into the setup data and
 * tells each audio packet's duration in samples of sampleRate.
 */
public abstract class BaseAudioReader {
    public long sampleRate;
    public PreferenceStore setupData;
    public boolean readingHeaders = true;

    public abstract long getDurationUs(ByteArrayBuffer packet);

    public abstract boolean readHeaders(ByteArrayBuffer packet, long position, PreferenceStore setupData) throws MalformedDataException;

    /** A full reset starts over with the header packets; otherwise headers stay as read. */
    public void resetState(boolean fullReset) {
        if (fullReset) {
            this.setupData = null;
            this.readingHeaders = true;
        } else {
            this.readingHeaders = false;
        }
    }
}
