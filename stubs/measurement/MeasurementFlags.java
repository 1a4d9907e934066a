// Stand-in for the measurement SDK's flag names.
package measurement;

public final class MeasurementFlags {
    public static final String QUERIED_FLAG = "measurement.queried_flag";

    private MeasurementFlags() {
    }
}
