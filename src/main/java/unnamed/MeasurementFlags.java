package unnamed;

public final class MeasurementFlags {
    public static final BooleanOption EDPB_SERVICE_FLAG;

    static {
        // Boolean flag "measurement.edpb.service", false by default.
        EDPB_SERVICE_FLAG = FlagFactory.DEFAULT.createBoolean("measurement.edpb.service", false);
    }
}
