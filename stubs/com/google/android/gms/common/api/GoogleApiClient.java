// Stand-in for the Play services API client: only its connection callback types.
package com.google.android.gms.common.api;

import android.os.Bundle;

import connection.ConnectionOutcome;

public abstract class GoogleApiClient {
    /** Connection callbacks: connected with hints, or suspended with a cause. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when a connection fails. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionOutcome result);
    }
}
