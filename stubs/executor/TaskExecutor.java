// Stand-in for WorkManager's task executor, which the trackers are handed; they read state now and post nothing.
package executor;

public class TaskExecutor {
}
