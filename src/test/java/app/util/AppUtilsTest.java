/*
 * Tests the AppUtils helpers: broadcast resolution, theme attribute lookup, alpha blending, banner
 * size conversion, calls on script objects, a retry under a cleared calling identity, Vorbis
 * comment header parsing and bit length. Fixtures build real inputs (a receiver registered with
 * the package manager, a Material theme, byte-exact comment headers) so each helper's edge cases
 * can be checked exactly. The custom Binder shadow gives the identity calls real behaviour for the
 * one test that needs it.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Process;
import android.widget.TextView;

import holder.ObjectPair;

import app.ads.AdDimensions;
import app.ads.AdSizeSpec;
import app.ads.ByteReader;
import app.ads.MediaParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBinder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import script.ScriptFunction;
import script.ScriptIdentifier;
import script.ScriptInterpreter;
import script.ScriptObject;
import script.ScriptValue;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void canHandleBroadcastOnlyWithAReceiver() {
        // With no receiver registered for the action, the lookup finds nothing and returns false.
        Intent intent = new Intent("some.action");
        assertFalse(AppUtils.canHandleBroadcast(context, intent));
        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.packageName = context.getPackageName();
        receiver.activityInfo.name = "Receiver";
        // Registering a receiver with the package manager makes the same intent resolve.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, receiver);
        assertTrue(AppUtils.canHandleBroadcast(context, intent));
    }

    @Test
    public void themeAttributesResolveOrFallBack() {
        // colorAccent is defined by this theme, so the lookup returns a value other than the
        // fallback 7.
        context.setTheme(android.R.style.Theme_Material_Light);
        int accent = AppUtils.resolveThemeAttr(context, android.R.attr.colorAccent, 7);
        assertTrue(accent != 7);
        // layout_width is not set by the theme, so the fallback comes back unchanged.
        assertEquals(7, AppUtils.resolveThemeAttr(context, android.R.attr.layout_width, 7));
        TextView view = new TextView(context);
        assertEquals(accent, AppUtils.resolveViewThemeAttr(view, android.R.attr.colorAccent));
        // The view variant has no fallback: a missing attribute throws, naming the view's class.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> AppUtils.resolveViewThemeAttr(view, android.R.attr.layout_width));
        assertTrue(error.getMessage().contains("android.widget.TextView"));
    }

    @Test
    public void blendColorAlphaScalesAlphaThenComposites() {
        // Half of alpha 0xFF red over opaque blue: about half of each, opaque.
        assertEquals(0xFF80007F, AppUtils.blendColorAlpha(0xFF0000FF, 0xFFFF0000, 0.5f));
        // A factor of 0 leaves the background colour unchanged.
        assertEquals(0xFF0000FF, AppUtils.blendColorAlpha(0xFF0000FF, 0xFFFF0000, 0f));
        // A factor of 1 over a fully transparent background gives the opaque foreground.
        assertEquals(0xFFFF0000, AppUtils.blendColorAlpha(0x00000000, 0xFFFF0000, 1f));
    }

    @Test
    public void bannerSizesRoundTrip() {
        // With a fixed 320 × 50 entry first in the list, the spec converts back to that size and
        // is not fluid.
        AdDimensions fixed = AppUtils.toAdSize(AppUtils.createBannerAd(context,
                Arrays.asList(new AdDimensions(320, 50, false), new AdDimensions(1, 1, true))));
        assertEquals(320, fixed.width);
        assertEquals(50, fixed.height);
        assertFalse(fixed.fluid);
        // A list with only a fluid entry gives a fluid spec, which converts to width -3 and height
        // 0 whatever the 9 × 9 entry held.
        AdSizeSpec fluidSpec = AppUtils.createBannerAd(context, Collections.singletonList(new AdDimensions(9, 9, true)));
        assertTrue(fluidSpec.isFluid);
        AdDimensions fluid = AppUtils.toAdSize(fluidSpec);
        assertTrue(fluid.fluid);
        assertEquals(-3, fluid.width);
        assertEquals(0, fluid.height);
    }

    @Test
    public void callObjectFunctionFindsOwnFunctionsAndHasOwnProperty() {
        ScriptInterpreter interpreter = new ScriptInterpreter();
        ScriptValue result = new ScriptValue("done");
        Map<String, ScriptValue> properties = new HashMap<>();
        // Returns the result only when given exactly one argument, so a call that passes a
        // different number of arguments gets null.
        properties.put("run", new ScriptFunction("run") {
            @Override
            public ScriptValue invoke(ScriptInterpreter given, List arguments) {
                assertSame(interpreter, given);
                return arguments.size() == 1 ? result : null;
            }
        });
        properties.put("size", new ScriptValue("3"));
        ScriptObject object = new ScriptObject(properties);
        List<ScriptValue> one = Collections.singletonList(new ScriptValue("size"));
        assertSame(result, AppUtils.callObjectFunction(object, new ScriptIdentifier("run"), interpreter, one));
        // hasOwnProperty is built in and checks the object's own keys: "size" gives TRUE and
        // "other" gives FALSE.
        assertSame(ScriptValue.TRUE, AppUtils.callObjectFunction(object, new ScriptIdentifier("hasOwnProperty"), interpreter, one));
        assertSame(ScriptValue.FALSE, AppUtils.callObjectFunction(object, new ScriptIdentifier("hasOwnProperty"), interpreter,
                Collections.singletonList(new ScriptValue("other"))));
        // A property that exists but is not a function fails with a different message from a name
        // that is missing.
        assertEquals("size is not a function", assertThrows(IllegalArgumentException.class,
                () -> AppUtils.callObjectFunction(object, new ScriptIdentifier("size"), interpreter, one)).getMessage());
        assertEquals("Object has no function missing", assertThrows(IllegalArgumentException.class,
                () -> AppUtils.callObjectFunction(object, new ScriptIdentifier("missing"), interpreter, one)).getMessage());
        // hasOwnProperty with no argument must throw rather than answer.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.callObjectFunction(object,
                new ScriptIdentifier("hasOwnProperty"), interpreter, new ArrayList<>()));
    }

    /** Binder's identity calls, which Robolectric leaves empty: clearing makes this process the caller. */
    @Implements(Binder.class)
    public static class IdentityBinder extends ShadowBinder {
        /**
         * Returns the current calling uid as the token and makes this process the caller.
         */
        @Implementation
        protected static long clearCallingIdentity() {
            long token = Binder.getCallingUid();
            setCallingUid(Process.myUid());
            return token;
        }

        /**
         * Narrows the token back to int, since clearCallingIdentity stored only a uid in it.
         */
        @Implementation
        protected static void restoreCallingIdentity(long token) {
            setCallingUid((int) token);
        }
    }

    @Test
    @Config(shadows = IdentityBinder.class)
    public void runWithClearedCallingIdentityRetriesOnceWithoutTheCaller() {
        // The first attempt runs as uid 4321 and fails; the retry must run as this process's uid,
        // and the caller must be restored afterwards.
        ShadowBinder.setCallingUid(4321);
        List<Integer> uids = new ArrayList<>();
        Object result = AppUtils.runWithClearedCallingIdentity(() -> {
            uids.add(Binder.getCallingUid());
            if (uids.size() == 1) {
                throw new SecurityException("denied");
            }
            return "ok";
        });
        assertEquals("ok", result);
        assertEquals(Arrays.asList(4321, Process.myUid()), uids);
        assertEquals(4321, Binder.getCallingUid());

        // When the retry also fails, the SecurityException escapes after exactly two attempts and
        // the caller is still restored.
        uids.clear();
        assertThrows(SecurityException.class, () -> AppUtils.runWithClearedCallingIdentity(() -> {
            uids.add(Binder.getCallingUid());
            throw new SecurityException("denied");
        }));
        assertEquals(2, uids.size());
        assertEquals(4321, Binder.getCallingUid());
    }

    /** A comment header: type 3, "vorbis", the vendor, the comments, then the framing byte. */
    private static byte[] header(int type, String magic, long count, int framing, String... texts) {
        // Layout: type byte, magic, then each text as a little-endian four-byte length and its
        // UTF-8 bytes, ending with the framing byte.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type);
        out.writeBytes(magic.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < texts.length; i++) {
            // The comment count goes between the vendor string and the first comment.
            if (i == 1) {
                writeInt(out, count);
            }
            byte[] text = texts[i].getBytes(StandardCharsets.UTF_8);
            writeInt(out, text.length);
            out.writeBytes(text);
        }
        out.write(framing);
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 4; i++) {
            // Writes the low byte first; write(int) keeps only the low 8 bits of each shifted
            // value.
            out.write((int) (value >> (8 * i)));
        }
    }

    /**
     * Expects the header to be present and returns the parse failure's message.
     */
    private static String failure(byte[] data, boolean framing) {
        return assertThrows(MediaParseException.class,
                () -> AppUtils.readVorbisComments(new ByteReader(data), true, framing)).getMessage();
    }

    @Test
    public void readVorbisCommentsReadsBackAHeader() throws MediaParseException {
        // The vendor comes back as first and the comments as a String[] in second; é checks that
        // lengths are counted in UTF-8 bytes.
        ObjectPair read = AppUtils.readVorbisComments(new ByteReader(header(3, "vorbis", 2, 1, "vendor", "ARTIST=é", "TITLE=x")), true, true);
        assertEquals("vendor", read.first);
        assertArrayEquals(new String[] {"ARTIST=é", "TITLE=x"}, (String[]) read.second);
        ByteReader noFraming = new ByteReader(header(3, "vorbis", 0, 0, "v", ""));
        // Skips the type byte and the six magic bytes so reading starts at the vendor length, as
        // it must when no header is expected.
        for (int i = 0; i < 7; i++) {
            noFraming.readUnsignedByte();
        }
        // The count is 0, so the trailing empty text is never read, and the framing byte is not
        // checked.
        assertEquals("v", AppUtils.readVorbisComments(noFraming, false, false).first);
    }

    @Test
    public void badVorbisHeadersFail() throws MediaParseException {
        // Six bytes are too few, and the message gives the length.
        assertEquals("too short header: 6", failure(new byte[] {3, 'v', 'o', 'r', 'b', 'i'}, true));
        assertEquals("expected header type 3", failure(header(1, "vorbis", 0, 1, "v", ""), true));
        assertEquals("expected characters 'vorbis'", failure(header(3, "vorbix", 0, 1, "v", ""), true));
        // A count of 3 needs at least 12 bytes of lengths, but only 6 bytes follow the count.
        assertTrue(failure(header(3, "vorbis", 3, 1, "v", "a"), true).startsWith("comment count exceeds data"));
        byte[] longVendor = header(3, "vorbis", 0, 1, "v", "");
        // Index 7 is the low byte of the vendor length, right after the type and magic; 100 points
        // past the end of the data.
        longVendor[7] = 100;
        assertTrue(failure(longVendor, true).startsWith("string length exceeds data"));
        // Framing byte 2 is rejected where 1 passes.
        assertEquals("framing bit expected to be set", failure(header(3, "vorbis", 0, 2, "v", ""), true));
        // checkVorbisHeader returns false instead of throwing for a short buffer, the wrong type
        // or wrong magic, and true for a valid header.
        assertFalse(AppUtils.checkVorbisHeader(3, new ByteReader(new byte[3]), true));
        assertFalse(AppUtils.checkVorbisHeader(1, new ByteReader(header(3, "vorbis", 0, 1, "v", "")), true));
        assertFalse(AppUtils.checkVorbisHeader(3, new ByteReader(header(3, "vorbiz", 0, 1, "v", "")), true));
        assertTrue(AppUtils.checkVorbisHeader(3, new ByteReader(header(3, "vorbis", 0, 1, "v", "")), true));
    }

    @Test
    public void bitLengthCountsUpToTheHighestSetBit() {
        // 5 is 101 in binary, so three bits; Integer.MAX_VALUE has 31.
        assertEquals(3, AppUtils.bitLength(5));
        assertEquals(31, AppUtils.bitLength(Integer.MAX_VALUE));
        assertEquals(0, AppUtils.bitLength(0));
        // -1 gives 0, so a negative input counts no bits here.
        assertEquals(0, AppUtils.bitLength(-1));
    }
}
