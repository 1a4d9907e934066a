// Stand-in for the ad SDK's (obfuscated) ad info callback, a parcel the caller hands in.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public interface AdInfoCallback extends Parcelable {
}
