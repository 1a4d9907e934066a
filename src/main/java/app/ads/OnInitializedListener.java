package app.ads;

import android.os.IInterface;

// Told by the settings service once it is initialized; sent as a binder.
public interface OnInitializedListener extends IInterface {
}
