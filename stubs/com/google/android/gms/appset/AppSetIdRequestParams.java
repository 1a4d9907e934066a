// Stand-in for the app set ID request parameters: two strings written to a parcel.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

public class AppSetIdRequestParams implements Parcelable {
    public final String version;
    public final String packageName;

    public AppSetIdRequestParams(String version, String packageName) {
        this.version = version;
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(version);
        parcel.writeString(packageName);
    }
}
