/*
 * One method for reporting a failed connection outcome.
 */
package app.signin.tasks;

import connection.ConnectionOutcome;

/**
 * Receives the outcome of a sign-in.
 */
public interface SignInResultCallbacks {
    void reportFailure(ConnectionOutcome connectionResult);
}
