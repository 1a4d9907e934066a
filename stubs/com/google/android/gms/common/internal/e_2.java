// Stand-in for the Play services telemetry data: an API version written to a parcel.
package com.google.android.gms.common.internal;

import android.os.Parcel;

public class e_2 {
    public final int apiVersion;

    public e_2(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(apiVersion);
    }
}
