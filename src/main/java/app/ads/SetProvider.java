/*
 * Provider whose output shape depends on kind: kind 0 wraps the input value in a Binding keyed by
 * ObjectKeys.key and returns it as a one-element set, while any other kind returns that Binding
 * directly.
 */
package app.ads;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SetProvider implements Provider {
	public final ProviderInput<SystemInfo> provider;
	public final int kind;

	public SetProvider(ModuleContext moduleContext, ProviderInput provider, int kind) {
		this.kind = kind;
		if (kind != 1) {
			this.provider = provider;
			return;
		}
		this.provider = provider;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0:
				Set singleton = Collections.singleton(new Binding<>(provider.get(), ObjectKeys.key));
				Objects.requireNonNull(singleton,
				                       "Cannot return null from a non-@Nullable @Provides method");
				return singleton;
			default:
				// The input is fetched on every call and cast to the listener type, so a value of
				// another type throws ClassCastException.
				return new Binding<>((com.google.android.gms.internal.ads.SystemInfoListener) provider.get(), ObjectKeys.key);
		}
	}
}
