/*
 * Declares one boolean measurement flag, off by default, read through BooleanOption.
 */
package unnamed;

public final class MeasurementFlags2 {

    public static final BooleanOption sgtmUploadFlag = MeasurementFlagSource.FACTORY
            .booleanFlag("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
