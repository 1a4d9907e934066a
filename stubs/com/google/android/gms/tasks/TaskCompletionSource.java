// Stand-in for the Play services task source: completed once, with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public boolean complete;
    public Object result;
    public Exception exception;

    public synchronized void setResult(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
    }

    public synchronized void setException(Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        exception = error;
    }
}
