package app.ads;

import android.os.Parcelable;

// An ad listener that the settings service receives; the caller hands it in.
public interface AdListenerStub extends Parcelable {
}
