package app.ads;

import android.os.Parcelable;

// A rewarded ad callback that the settings service receives; the caller hands it in.
public interface RewardedCallbackStub extends Parcelable {
}
