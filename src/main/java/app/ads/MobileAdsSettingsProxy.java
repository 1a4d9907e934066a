/*
 * Client-side binder proxy that forwards settings calls to a remote settings manager. Each method
 * fills a Parcel from obtainParcel with its arguments and sends it under a fixed transaction code
 * to the binder given at construction. Setters and commands use transact, while queries use
 * transactForResult, read their value from the reply and recycle it before returning. The codes
 * and the order of written fields must match what the remote side reads, so changing either breaks
 * the call.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import wrapper.ObjectWrapper;

public final class MobileAdsSettingsProxy extends BinderProxyBase implements MobileAdsSettingManager {
	public MobileAdsSettingsProxy(IBinder iBinder) {
		// The descriptor string names the remote interface and must match the service side
		// exactly.
		super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
	}

	@Override
	public final void setAdInfoCallback(com.google.android.gms.internal.ads.AdInfoCallback callback) {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeParcelable(obtainParcel, callback);
		transact(16, obtainParcel);
	}

	@Override
	public final void setAppIdentifier(ObjectWrapper objectWrapper, String value) {
		Parcel obtainParcel = obtainParcel();
		// The wrapper goes before the string here, while setAdUnit writes the string first; each
		// order mirrors the remote read order.
		ParcelUtils.writeParcelable(obtainParcel, objectWrapper);
		obtainParcel.writeString(value);
		transact(5, obtainParcel);
	}

	@Override
	public final void setAdListener(AdListenerStub listener) {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeParcelable(obtainParcel, listener);
		transact(12, obtainParcel);
	}

	@Override
	public final void setAdUnit(String value, ObjectWrapper objectWrapper) {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(value);
		ParcelUtils.writeParcelable(obtainParcel, objectWrapper);
		transact(6, obtainParcel);
	}

	@Override
	public final void setOnInitializedListener(OnInitializedListener listener) {
		Parcel obtainParcel = obtainParcel();
		// Unlike the other callbacks, this listener is written with writeBinder rather than
		// writeParcelable.
		ParcelUtils.writeBinder(obtainParcel, listener);
		transact(14, obtainParcel);
	}

	@Override
	public final void setAppMuted(boolean muted) {
		Parcel obtainParcel = obtainParcel();
		// Booleans travel as an int, 1 or 0; isAppMuted treats any nonzero value as true.
		obtainParcel.writeInt(muted ? 1 : 0);
		transact(4, obtainParcel);
	}

	@Override
	public final void setAppVolume(float volume) {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeFloat(volume);
		transact(2, obtainParcel);
	}

	@Override
	public final void setRewardedCallback(RewardedCallbackStub callback) {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeParcelable(obtainParcel, callback);
		transact(11, obtainParcel);
	}

	@Override
	public final void setPluginPackage(String pluginPackage) {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(pluginPackage);
		transact(10, obtainParcel);
	}

	@Override
	public final float getAppVolume() {
		Parcel reply = transactForResult(7, obtainParcel());
		float appVolume = reply.readFloat();
		// The value is read before recycling, since a recycled Parcel must not be used again.
		reply.recycle();
		return appVolume;
	}

	@Override
	public final String getVersionString() {
		Parcel reply = transactForResult(9, obtainParcel());
		String versionString = reply.readString();
		reply.recycle();
		return versionString;
	}

	@Override
	public final List<AppInfo> getAppInfos() {
		Parcel reply = transactForResult(13, obtainParcel());
		// Each entry is rebuilt through AppInfo.CREATOR.
		ArrayList appInfos = reply.createTypedArrayList(AppInfo.CREATOR);
		reply.recycle();
		return appInfos;
	}

	@Override
	public final void clearPlugins() {
		// Commands without arguments still send an empty Parcel under their own code.
		transact(15, obtainParcel());
	}

	@Override
	public final void initialize() {
		transact(1, obtainParcel());
	}

	@Override
	public final boolean isAppMuted() {
		Parcel reply = transactForResult(8, obtainParcel());
		boolean muted = reply.readInt() != 0;
		reply.recycle();
		return muted;
	}
}
