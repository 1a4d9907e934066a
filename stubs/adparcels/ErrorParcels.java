// Stand-in for the ads SDK's error parcel maker: a failure as a bundle of its code and message.
package adparcels;

import android.os.Bundle;

import adresult.AdFailure;

public final class ErrorParcels {
    private ErrorParcels() {
    }

    public static Bundle toParcel(AdFailure failure) {
        Bundle parcel = new Bundle();
        parcel.putInt("code", failure.code);
        parcel.putString("message", failure.message);
        return parcel;
    }
}
