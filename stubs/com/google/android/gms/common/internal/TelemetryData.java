// Stand-in for the Play services telemetry data: an API version written to a parcel.
package com.google.android.gms.common.internal;

import android.os.Parcel;

public class TelemetryData {
    public final int apiVersion;

    public TelemetryData(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(apiVersion);
    }
}
