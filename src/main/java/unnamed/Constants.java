package unnamed;

/**
 * Abstract holder for the shared DEFAULT_VALUE constant of zero.
 */
public abstract class Constants {

    public static final int DEFAULT_VALUE = 0;

    public Constants() {
    }

    static {
        // The class loader is looked up but not used.
        Constants.class.getClassLoader();
    }


    /** Whether the audio encoding is linear PCM, which every output takes. */
    public static boolean isSupportedEncoding(int encoding) {
        return androidx.media3.common.util.Util.isEncodingLinearPcm(encoding);
    }
}
