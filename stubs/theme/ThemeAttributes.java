// Stand-in for the Material components' theme attribute lookup.
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {

    /** The attribute's value in the context's theme, or null where the theme does not set it. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** The attribute's data; an attribute that does not resolve is an error naming the component. */
    public static int resolveData(Context context, int attr, String componentName) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%s needs the theme attribute %s, which the theme does not set",
                    componentName, context.getResources().getResourceName(attr)));
        }
        return value.data;
    }
}
