package app.ads;

import android.os.IInterface;

public final class AdListenerAdapter {
	public final IInterface listener;

	public AdListenerAdapter(IInterface listener) {
		this.listener = listener;
	}
}
