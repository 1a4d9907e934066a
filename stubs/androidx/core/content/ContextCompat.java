// Stand-in for AndroidX ContextCompat: colours and activity starts through the Context.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
