// Stand-in for the measurement SDK's service binder stub: works through its manager.
package measurement;

public class MeasurementServiceStub {
    public final MeasurementManager manager;

    public MeasurementServiceStub(MeasurementManager manager) {
        this.manager = manager;
    }
}
