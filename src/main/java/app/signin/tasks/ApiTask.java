/*
 * Describes a call to run on an API client: fixed check settings, then execute, which a subclass
 * writes.
 */
package app.signin.tasks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

import connection.ApiFeature;

/**
 * A call made on a connected API client; it completes the given task.
 */
public abstract class ApiTask {
    public final ApiFeature[] featuresForChecking;
    public final boolean canListenWithoutResponse;
    public final int checkCode;

    protected ApiTask(ApiFeature[] featuresForChecking, boolean canListenWithoutResponse, int checkCode) {
        this.featuresForChecking = featuresForChecking;
        this.canListenWithoutResponse = canListenWithoutResponse;
        this.checkCode = checkCode;
    }

    /**
     * Gets the connected client; the subclass must set a result or an exception on
     * taskCompletionSource, or the task stays pending.
     */
    public abstract void execute(Api.Client client, TaskCompletionSource taskCompletionSource);

    /**
     * Holds the call that the task makes.
     */
    public static final class Builder {
        public final Object call;

        public Builder(Object call) {
            this.call = call;
        }
    }
}
