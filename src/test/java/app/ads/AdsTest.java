/*
 * Robolectric tests for ad support classes: a growable int list, a message type with a
 * dynamicMethod switch and wire parsing, a binder proxy for the settings interface, small
 * providers and filters, and video and weak callback forwarding. The proxy test supplies its own
 * Binder whose onTransact decodes each call by code and logs it, so the assertions cover both what
 * the proxy sends and how it reads replies and remote exceptions.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import holder.ObjectPair;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.AdInfoCallback;
import com.google.android.gms.internal.ads.SystemInfoListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Token the test's remote Binder checks with enforceInterface on every call.
	 */
	private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";

	@Test
	public void intArrayListChangesGrowsAndCompares() {
		// Twelve adds, then add(0, 100) shifts everything right: size 13, 100 at index 0, 11 at
		// index 12.
		IntArrayList list = new IntArrayList();
		for (int i = 0; i < 12; i++) {
			list.add(i);
		}
		list.add(0, 100);
		assertEquals(13, list.size());
		assertEquals(100, list.getInt(0));
		assertEquals(11, list.get(12));
		// Index 6 now holds 5 (100, 0, 1, 2, 3, 4, 5); set returns that old value.
		assertEquals(5, list.set(6, 50));
		assertEquals(100, list.remove(0));
		// Half open: (1, 3) drops indexes 1 and 2, the values 1 and 2, leaving 50 at index 3.
		list.removeRange(1, 3);
		assertTrue(list.equals(Arrays.asList(0, 3, 4, 50, 6, 7, 8, 9, 10, 11)));
		assertEquals(3, list.indexOf(50));
		assertTrue(list.contains(11));
		assertFalse(list.contains(2));
		assertFalse(list.contains("11"));

		// The array is full at size 2, so inserting 9 must enlarge it, giving 1, 9, 2, then 1, 9,
		// 2, 7, 8.
		IntArrayList full = new IntArrayList(new int[] {1, 2}, 2);
		full.add(1, 9);
		full.addAll(Arrays.asList(7, 8));
		IntArrayList joined = new IntArrayList(new int[1], 0);
		// addAll reports true when it added elements and false for an empty source.
		assertTrue(joined.addAll(full));
		assertFalse(joined.addAll(new IntArrayList()));
		assertEquals(Arrays.asList(1, 9, 2, 7, 8), joined);
		assertEquals(Arrays.asList(1, 9, 2, 7, 8).hashCode(), joined.hashCode());

		// The copy starts equal but owns its storage: adding 4 leaves joined unchanged.
		IntArrayList copy = (IntArrayList) joined.mutableCopyWithCapacity(8);
		assertEquals(joined, copy);
		copy.addInt(4);
		assertNotEquals(joined, copy);
	}

	@Test
	public void intArrayListRefusesBadIndexesAndChangesToEmpty() {
		IntArrayList list = new IntArrayList(new int[] {1, 2, 3}, 3);
		assertEquals("Index:3, Size:3", assertThrows(IndexOutOfBoundsException.class, () -> list.get(3)).getMessage());
		assertThrows(IndexOutOfBoundsException.class, () -> list.getInt(-1));
		// get, set and remove reject an index equal to size, while add accepts up to size, so
		// add(4, 0) on three items fails.
		assertThrows(IndexOutOfBoundsException.class, () -> list.add(4, 0));
		assertThrows(IndexOutOfBoundsException.class, () -> list.set(3, 0));
		assertThrows(IndexOutOfBoundsException.class, () -> list.remove(3));
		assertThrows(IndexOutOfBoundsException.class, () -> list.removeRange(2, 1));
		// A copy capacity below the current size of 3 is refused.
		assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(2));
		// EMPTY refuses every change and stays at size 0.
		assertThrows(UnsupportedOperationException.class, () -> IntArrayList.EMPTY.add(1));
		assertThrows(UnsupportedOperationException.class, () -> IntArrayList.EMPTY.addAll(list));
		assertThrows(UnsupportedOperationException.class, IntArrayList.EMPTY::clear);
		assertEquals(0, IntArrayList.EMPTY.size());
		assertEquals(Arrays.asList(1, 2, 3), list);
	}

	@Test
	public void adSettingsMessageBuildsAnswersAndParses() {
		AdSettingsMessage defaults = AdSettingsMessage.getDefaultInstance();
		assertSame(defaults, AdSettingsMessage.newBuilder().defaultInstance);
		// dynamicMethod answers by code: 1 gives byte 1, 2 null, 3 message info bound to the
		// defaults, 4 a new message, 5 a builder, 6 the default instance.
		assertEquals((byte) 1, defaults.dynamicMethod(1, null, null));
		assertNull(defaults.dynamicMethod(2, null, null));
		assertSame(defaults, ((RawMessageInfo) defaults.dynamicMethod(3, null, null)).defaultInstance);
		assertTrue(defaults.dynamicMethod(5, null, null) instanceof MessageBuilder);
		assertSame(defaults, defaults.dynamicMethod(6, null, null));

		AdSettingsMessage message = (AdSettingsMessage) defaults.dynamicMethod(4, null, null);
		assertNotSame(defaults, message);
		// A new message reads back shared default sub-messages until its own are set; the setters
		// refuse null.
		assertSame(AudioSettings.getDefaultInstance(), message.getSettings());
		assertSame(ReportDetails.getDefaultInstance(), message.getDetails());
		AudioSettings settings = new AudioSettings();
		ReportDetails details = new ReportDetails();
		AdSettingsMessage.setSettingsInternal(message, settings);
		AdSettingsMessage.setDetailsInternal(message, details);
		assertSame(settings, message.getSettings());
		assertSame(details, message.getDetails());
		assertThrows(NullPointerException.class, () -> AdSettingsMessage.setSettingsInternal(message, null));
		assertThrows(NullPointerException.class, () -> AdSettingsMessage.setDetailsInternal(message, null));

		// varint 150, "hi", fixed32, fixed64: all fields the message info does not name
		byte[] wire = {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i', 0x1d, 1, 2, 3, 4, 0x21, 1, 2, 3, 4, 5, 6, 7, 8};
		// Unknown fields are skipped, so the result is a new message whose settings stay at the
		// default.
		AdSettingsMessage parsed = AdSettingsMessage.parseFrom(new MessageReader(wire), new ExtensionRegistry());
		assertNotSame(defaults, parsed);
		assertSame(AudioSettings.getDefaultInstance(), parsed.getSettings());
		// Each malformed input must throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> parse(0x12, 0x05, 'a'));
		assertThrows(IllegalArgumentException.class, () -> parse(0x08, 0x80));
		assertThrows(IllegalArgumentException.class, () -> parse(0x0b));
		assertThrows(IllegalArgumentException.class, () -> parse(0x00));
	}

	/**
	 * Takes ints so bytes above 0x7f need no casts; each is narrowed to a byte before parsing.
	 */
	private static void parse(int... bytes) {
		byte[] wire = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			wire[i] = (byte) bytes[i];
		}
		AdSettingsMessage.parseFrom(new MessageReader(wire), new ExtensionRegistry());
	}

	/** An argument the caller hands in; it writes its name. */
	private static final class Arg implements AdListenerStub, RewardedCallbackStub, ObjectWrapper, AdInfoCallback {
		/**
		 * The class serves as every parcelable argument type the proxy takes, so each logged call
		 * shows which instance arrived.
		 */
		final String name;

		Arg(String name) {
			this.name = name;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(name);
		}
	}

	/**
	 * Reverses the proxy's nullable encoding: int 0 means null, otherwise Arg's name follows.
	 */
	private static String readArg(Parcel data) {
		return data.readInt() == 0 ? "null" : data.readString();
	}

	@Test
	public void mobileAdsSettingsProxySendsCodesAndArgumentsAndReadsReplies() {
		List<String> calls = new ArrayList<>();
		Binder listenerBinder = new Binder();
		boolean[] fail = {false};
		Binder remote = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				data.enforceInterface(DESCRIPTOR);
				String args = "";
				// Arguments are read in the order the proxy writes them; codes without arguments
				// log an empty part.
				switch (code) {
					case 2: args = String.valueOf(data.readFloat()); break;
					case 4: args = String.valueOf(data.readInt()); break;
					case 5: args = readArg(data) + "," + data.readString(); break;
					case 6: args = data.readString() + "," + readArg(data); break;
					case 10: args = data.readString(); break;
					case 11: case 12: case 16: args = readArg(data); break;
					case 14: args = String.valueOf(data.readStrongBinder() == listenerBinder); break;
					default: break;
				}
				calls.add(code + ":" + args);
				// With the flag set, every call replies with a SecurityException instead of a
				// result.
				if (fail[0]) {
					reply.writeException(new SecurityException("denied"));
					return true;
				}
				reply.writeNoException();
				// Only codes 7, 8, 9 and 13 return data; 8 sends int 1, which the proxy reads as
				// true.
				switch (code) {
					case 7: reply.writeFloat(0.25f); break;
					case 8: reply.writeInt(1); break;
					case 9: reply.writeString("21.0"); break;
					case 13: reply.writeTypedList(Collections.singletonList(new AppInfo("com.example.ads"))); break;
					default: break;
				}
				return true;
			}
		};
		MobileAdsSettingsProxy proxy = new MobileAdsSettingsProxy(remote);
		proxy.initialize();
		proxy.setAppVolume(0.5f);
		proxy.setAppMuted(true);
		proxy.setAppIdentifier(new Arg("wrapper"), "app-id");
		proxy.setAdUnit("unit", null);
		proxy.setPluginPackage("plugin");
		proxy.setRewardedCallback(new Arg("rewarded"));
		proxy.setAdListener(new Arg("listener"));
		proxy.setOnInitializedListener(() -> listenerBinder);
		proxy.clearPlugins();
		proxy.setAdInfoCallback(new Arg("info"));
		assertEquals(0.25f, proxy.getAppVolume(), 0f);
		assertTrue(proxy.isAppMuted());
		assertEquals("21.0", proxy.getVersionString());
		List<AppInfo> infos = proxy.getAppInfos();
		assertEquals(1, infos.size());
		assertEquals("com.example.ads", infos.get(0).packageName);
		// The log fixes each method's code and encoding: muted goes as int 1, a null argument as
		// the 0 marker, and the listener as the very binder it returned.
		assertEquals(Arrays.asList("1:", "2:0.5", "4:1", "5:wrapper,app-id", "6:unit,null", "10:plugin",
				"11:rewarded", "12:listener", "14:true", "15:", "16:info", "7:", "8:", "9:", "13:"), calls);

		fail[0] = true;
		// The remote's message survives the trip, and calls with no result fail as well.
		assertEquals("denied", assertThrows(SecurityException.class, proxy::getVersionString).getMessage());
		assertThrows(SecurityException.class, proxy::initialize);
	}

	@Test
	public void providersFiltersAndSchemas() throws Exception {
		ObjectPair holder = new ObjectPair();
		JSONObject json = new JSONObject("{\"a\":1}");
		holder.first = json;
		JsonObjectProvider jsonProvider = new JsonObjectProvider(holder);
		assertSame(json, jsonProvider.get());
		// get reads holder.first each time rather than at construction, so clearing it makes get
		// throw.
		holder.first = null;
		assertThrows(NullPointerException.class, jsonProvider::get);

		SystemInfo info = new SystemInfo();
		// Index 0 gives a one-binding set, index 1 the binding itself, both under ObjectKeys.key.
		Set<?> set = (Set<?>) new SetProvider(new ModuleContext(), () -> info, 0).get();
		assertEquals(1, set.size());
		Binding<?> binding = (Binding<?>) set.iterator().next();
		assertSame(info, binding.value);
		assertSame(ObjectKeys.key, binding.key);
		SystemInfoListener listener = new SystemInfoListener();
		Binding<?> single = (Binding<?>) new SetProvider(new ModuleContext(), () -> listener, 1).get();
		assertSame(listener, single.value);
		assertSame(ObjectKeys.key, single.key);

		ResultEntry entry = new ResultEntry();
		// Nulls are dropped; the entry is kept.
		assertEquals(Collections.singletonList(entry), NonNullFilter.INSTANCE.apply(Arrays.asList(null, entry, null)));

		assertNotNull(SchemaHolder.LITE_SCHEMA);
		assertNull(SchemaHolder.FULL_SCHEMA);
		assertEquals(0, ModuleConstants.DEFAULT_FACTORY.kind);
	}

	@Test
	public void videoEventsAndWeakCallbacksAreForwarded() {
		List<String> events = new ArrayList<>();
		VideoLifecycleProxy video = new VideoLifecycleProxy(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoStart() {
				events.add("start");
			}

			@Override
			public void onVideoPlay() {
				events.add("play");
			}

			@Override
			public void onVideoPause() {
				events.add("pause");
			}

			@Override
			public void onVideoEnd() {
				events.add("end");
			}

			@Override
			public void onVideoMute(boolean muted) {
				events.add("mute " + muted);
			}
		});
		// Used through VideoStateListener, the proxy passes each event to the wrapped callbacks in
		// order, including the mute flag.
		VideoStateListener listener = video;
		listener.onVideoStart();
		listener.onVideoPlay();
		listener.onVideoMute(true);
		listener.onVideoPause();
		listener.onVideoEnd();
		assertEquals(Arrays.asList("start", "play", "mute true", "pause", "end"), events);

		CallbackRegistry registry = new CallbackRegistry();
		Object target = new Object();
		WeakReference<Object> ref = new WeakReference<>(target);
		List<Object> seen = new ArrayList<>();
		Map<String, String> params = Collections.singletonMap("k", "v");
		registry.add("event", new WeakCallback<>(registry, ref, "event", (t, p) -> seen.add(t + " " + p)));
		assertTrue(registry.dispatch("event", "source", params));
		assertEquals(Collections.singletonList(target + " {k=v}"), seen);
		// Once the referent is cleared, the next dispatch still returns true but skips the
		// callback, and the one after returns false, so the dead callback has left the registry.
		ref.clear();
		assertTrue(registry.dispatch("event", "source", params));
		assertFalse(registry.dispatch("event", "source", params));
		assertEquals(1, seen.size());
	}
}
