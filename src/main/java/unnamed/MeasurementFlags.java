package unnamed;

public final class MeasurementFlags {
    public static final BooleanOption EDPB_SERVICE_FLAG;
    // How long a stored deferred deep link stays fresh, in milliseconds.
    public static final LongSettingEntry deepLinkTimeout = new LongSettingEntry("measurement.deep_link_timeout", SettingType.MEASUREMENT, 30000L);

    static {
        // Boolean flag "measurement.edpb.service", false by default.
        EDPB_SERVICE_FLAG = FlagFactory.DEFAULT.createBoolean("measurement.edpb.service", false);
    }
}
