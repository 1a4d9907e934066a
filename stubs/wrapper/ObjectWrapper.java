// Stand-in for the ad SDK's object wrapper, which the caller hands to the settings service.
package wrapper;

import android.os.Parcelable;

public interface ObjectWrapper extends Parcelable {
}
