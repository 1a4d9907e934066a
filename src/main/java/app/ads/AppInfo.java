/*
 * Sends an app's package name through a Parcel as a single string.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfo implements Parcelable {
	public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
		@Override
		public AppInfo createFromParcel(Parcel source) {
			// Reads must match the write order, so a new field has to be added to both sides at
			// the same position.
			return new AppInfo(source.readString());
		}

		@Override
		public AppInfo[] newArray(int size) {
			return new AppInfo[size];
		}
	};
	public final String packageName;

	public AppInfo(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
	}
}
