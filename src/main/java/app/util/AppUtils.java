/*
 * Groups independent static helpers. They cover checking for broadcast receivers, resolving theme
 * attributes, alpha-scaled color blending, converting between ad dimension descriptions and the
 * ads library's AdSize, dispatching method calls on script objects, retrying a call with the
 * Binder calling identity cleared, and parsing Vorbis comment and common headers. No helper keeps
 * state between calls. The Vorbis readers advance one shared ByteReader in sequence, so the order
 * of reads must follow the header's byte layout.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Binder;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.gms.ads.AdSize;

import app.ads.AdDimensions;
import app.ads.AdSizeSpec;
import app.ads.ByteReader;
import app.ads.MediaParseException;
import app.ads.TextEncoding;

import checks.ArgumentChecks;

import script.IdentityCall;
import script.ScriptFunction;
import script.ScriptIdentifier;
import script.ScriptInterpreter;
import script.ScriptObject;
import script.ScriptValue;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * True only when the package manager lists at least one broadcast receiver for the intent. A
     * null list counts as none.
     */
    public static boolean canHandleBroadcast(Context context, Intent intent) {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }

    /**
     * Returns the raw data word of the resolved TypedValue, such as a color value. When the lookup
     * yields null it returns defaultValue instead.
     */
    public static int resolveThemeAttr(Context context, int attr, int defaultValue) {
        TypedValue res = theme.ThemeAttributes.resolve(context, attr);
        return res != null ? res.data : defaultValue;
    }

    public static int resolveViewThemeAttr(View view, int attrRes) {
        return theme.ThemeAttributes.resolveData(view.getContext(), attrRes, view.getClass().getCanonicalName());
    }

    /**
     * Scales only the alpha of colorToBlend, then composites it over baseColor. Example: an
     * overlay alpha of 200 with factor 0.5 becomes 100, so about 39% of the overlay shows through.
     * blendFactor should keep the scaled alpha within 0 to 255.
     */
    public static int blendColorAlpha(int baseColor, int colorToBlend, float blendFactor) {
        int scaledAlpha = Math.round(Color.alpha(colorToBlend) * blendFactor);
        int blend = ColorUtils.setAlphaComponent(colorToBlend, scaledAlpha);
        return ColorUtils.compositeColors(blend, baseColor);
    }

    /**
     * Builds one AdSize per dimension in list order. It uses the library's FLUID size when fluid
     * is set and the width and height otherwise, then wraps the array together with the context.
     */
    public static AdSizeSpec createBannerAd(Context context, List<AdDimensions> sizes) {
        List<AdSize> adSizes = new ArrayList<>();

        for (AdDimensions size : sizes) {
            if (size.fluid) {
                adSizes.add(AdSize.FLUID);
            } else {
                adSizes.add(new AdSize(size.width, size.height));
            }
        }

        AdSize[] adSizeArray = adSizes.toArray(new AdSize[adSizes.size()]);
        return new AdSizeSpec(context, adSizeArray);
    }

    /**
     * Dispatches a method call on a script object. The callee must be a ScriptIdentifier, and its
     * name is looked up as a property of context. A found property must be a ScriptFunction, which
     * is invoked with the argument list as is. If the name is absent, only hasOwnProperty is
     * provided, and every other name throws IllegalArgumentException.
     */
    public static ScriptValue callObjectFunction(ScriptObject context, ScriptValue object, ScriptInterpreter interpreter, List arguments) {
        String functionName = ((ScriptIdentifier) object).name;
        // An own property named hasOwnProperty takes priority over the built-in handling below.
        if (context.has(functionName)) {
            ScriptValue prop = context.get(functionName);
            if (prop instanceof ScriptFunction) {
                return ((ScriptFunction) prop).invoke(interpreter, arguments);
            } else {
                throw new IllegalArgumentException(String.format("%s is not a function", functionName));
            }
        } else if ("hasOwnProperty".equals(functionName)) {
            // expectCount checks the argument list against a count of 1. The first argument is
            // evaluated and its string form used as the key, so hasOwnProperty("x") gives TRUE
            // when context holds x.
            ArgumentChecks.expectCount("hasOwnProperty", 1, arguments);
            return context.has(interpreter.evaluate((ScriptValue) arguments.get(0)).stringValue())
                    ? ScriptValue.TRUE : ScriptValue.FALSE;
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", functionName));
        }
    }

    /**
     * Runs the call with the current identity first. Only on SecurityException does it clear the
     * Binder calling identity and retry once. The finally block restores the identity even if the
     * retry throws, and a SecurityException from the retry propagates to the caller.
     */
    public static Object runWithClearedCallingIdentity(IdentityCall callable) {
        try {
            //try without stripping identity
            return callable.call();
        } catch (SecurityException e) {
            long identity = Binder.clearCallingIdentity();
            try {
                // try again with stripped identity
                return callable.call();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }

    }

    /**
     * Reads a Vorbis comment header in this order: the common header of type 3 when isFirst is
     * true, the vendor string, a little-endian comment count, and each comment as a
     * length-prefixed string. When framingFlag is true it then reads a framing byte whose low bit
     * must be 1. The vendor and the comment array are returned as a pair.
     */
    public static holder.ObjectPair readVorbisComments(ByteReader vorbisBitArray, boolean isFirst, boolean framingFlag) throws MediaParseException {
        if (isFirst) {
            checkVorbisHeader(3, vorbisBitArray, false);
        }

        String vendor = vorbisBitArray.readString(readVorbisLength(vorbisBitArray), TextEncoding.DEFAULT);
        long listLength = vorbisBitArray.readLittleEndianUnsignedInt();
        // Each comment needs at least its 4-byte length prefix, so a larger count cannot fit in
        // the data. Rejecting it also bounds the array size. Example: with 40 bytes left, at most
        // 10 comments are accepted.
        if (listLength > vorbisBitArray.bytesLeft() / 4) {
            throw MediaParseException.create("comment count exceeds data: " + listLength, null);
        }
        String[] comments = new String[(int) listLength];
        for (int i = 0; i < listLength; i++) {
            comments[i] = vorbisBitArray.readString(readVorbisLength(vorbisBitArray), TextEncoding.DEFAULT);
        }

        // The framing byte is read only when framingFlag is true. Otherwise the reader stops right
        // after the last comment.
        if (framingFlag && (vorbisBitArray.readUnsignedByte() & 1) == 0) {
            throw MediaParseException.create("framing bit expected to be set", null);
        }
        return new holder.ObjectPair(vendor, comments);
    }

    /**
     * Reads an unsigned 32-bit little-endian length and rejects any value above the remaining byte
     * count, so the int cast only ever sees a length that fits the data.
     */
    private static int readVorbisLength(ByteReader vorbisBitArray) throws MediaParseException {
        long length = vorbisBitArray.readLittleEndianUnsignedInt();
        if (length > vorbisBitArray.bytesLeft()) {
            throw MediaParseException.create("string length exceeds data: " + length, null);
        }
        return (int) length;
    }

    // When quiet, a bad header returns false instead of throwing.
    public static boolean checkVorbisHeader(int expectedType, ByteReader vorbisBitArray, boolean quiet)
            throws MediaParseException {
        // Seven bytes are the minimum: one type byte plus the six letters of vorbis. Reads advance
        // the reader even when a check fails, so after false or an exception the position is
        // partway through the header.
        if (vorbisBitArray.bytesLeft() < 7) {
            if (quiet) {
                return false;
            } else {
                throw MediaParseException.create("too short header: " + vorbisBitArray.bytesLeft(), null);
            }
        }
        if (vorbisBitArray.readUnsignedByte() != expectedType) {
            if (quiet) {
                return false;
            } else {
                throw MediaParseException.create("expected header type " + Integer.toHexString(expectedType), null);
            }
        }
        // The || chain short-circuits, so reading stops at the first letter that does not match.
        if (vorbisBitArray.readUnsignedByte() != 'v'
                || vorbisBitArray.readUnsignedByte() != 'o'
                || vorbisBitArray.readUnsignedByte() != 'r'
                || vorbisBitArray.readUnsignedByte() != 'b'
                || vorbisBitArray.readUnsignedByte() != 'i'
                || vorbisBitArray.readUnsignedByte() != 's') {
            if (quiet) {
                return false;
            } else {
                throw MediaParseException.create("expected characters 'vorbis'", null);
            }
        }
        return true;
    }

    /**
     * Counts the bits needed to hold value by shifting right until it reaches zero. Example: 5
     * (binary 101) gives 3. Zero and any negative value give 0 because the loop never runs.
     */
    public static int bitLength(int value) {
        int bitLength = 0;
        while (value > 0) {
            ++bitLength;
            value >>>= 1;
        }
        return bitLength;
    }


    /**
     * Reverses createBannerAd's per-size mapping. A fluid spec becomes width -3, height 0 with the
     * fluid flag set, so its actual size is not carried over.
     */
    public static AdDimensions toAdSize(AdSizeSpec adSize) {
        if (adSize.isFluid) {
            return new AdDimensions(-3, 0, true);
        } else {
            return new AdDimensions(adSize.width, adSize.height, false);
        }
    }
}
