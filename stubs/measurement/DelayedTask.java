// Stand-in for the measurement SDK's delayed task: scheduledAt is nonzero while it waits to run its work.
package measurement;

public class DelayedTask {
    public long scheduledAt;
    private final Runnable work;

    public DelayedTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
