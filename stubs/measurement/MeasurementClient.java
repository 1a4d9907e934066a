// Stand-in for the measurement SDK's client on its host.
package measurement;

public class MeasurementClient {
    public final MeasurementHost host;
    public boolean initialized = true;

    public MeasurementClient(MeasurementHost host) {
        this.host = host;
    }

    public void checkOnWorkerThread() {
        host.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
