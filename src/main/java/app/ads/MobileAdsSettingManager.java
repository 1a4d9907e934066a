/*
 * Calls of the ads settings service, declared as an IInterface so an implementation can hand over
 * its binder; listeners are passed as Parcelable stubs or as binder interfaces.
 */
package app.ads;

import android.os.IInterface;

import java.util.List;

import wrapper.ObjectWrapper;

// The ads settings service's calls.
public interface MobileAdsSettingManager extends IInterface {
	void initialize();

	void setAppVolume(float volume);

	void setAppMuted(boolean muted);

	/**
	 * Note the argument order: the wrapper comes first here but second in setAdUnit.
	 */
	void setAppIdentifier(ObjectWrapper objectWrapper, String value);

	void setAdUnit(String value, ObjectWrapper objectWrapper);

	float getAppVolume();

	boolean isAppMuted();

	String getVersionString();

	void setPluginPackage(String pluginPackage);

	void setRewardedCallback(RewardedCallbackStub callback);

	void setAdListener(AdListenerStub listener);

	List<AppInfo> getAppInfos();

	void setOnInitializedListener(OnInitializedListener listener);

	void clearPlugins();

	void setAdInfoCallback(com.google.android.gms.internal.ads.AdInfoCallback callback);
}
