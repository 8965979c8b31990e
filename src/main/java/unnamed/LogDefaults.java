/*
 * Builds the shared DEFAULT_LOGGER once at class load from the STRING and MESSAGE fields of dq2
 * and PrefValue's default instance.
 */
package unnamed;

public abstract class LogDefaults {
    public static final j41 DEFAULT_LOGGER;

    static {
        zp2 stringType = dq2.STRING;
        bq2 messageType = dq2.MESSAGE;
        PrefValue defaultValue = PrefValue.getDefaultInstance();

        DEFAULT_LOGGER = new j41(stringType, messageType, defaultValue);
    }
}
