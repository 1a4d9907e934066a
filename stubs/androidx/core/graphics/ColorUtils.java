// Stand-in for AndroidX core's colour helpers: alpha replacement and alpha compositing of ARGB colours.
package androidx.core.graphics;

public final class ColorUtils {

    /** colour with its alpha replaced by alpha (0 to 255). */
    public static int setAlphaComponent(int colour, int alpha) {
        // No range check on alpha, whereas AndroidX throws IllegalArgumentException outside 0 to
        // 255.
        return (colour & 0x00FFFFFF) | (alpha << 24);
    }

    /** foreground drawn over background ("source over"). */
    public static int compositeColors(int foreground, int background) {
        float fa = (foreground >>> 24) / 255f;
        float ba = (background >>> 24) / 255f;
        float alpha = fa + ba * (1 - fa);
        int result = Math.round(alpha * 255) << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int f = (foreground >> shift) & 0xFF;
            int b = (background >> shift) & 0xFF;
            int channel = alpha == 0 ? 0 : Math.round((f * fa + b * ba * (1 - fa)) / alpha);
            result |= channel << shift;
        }
        return result;
    }
}
