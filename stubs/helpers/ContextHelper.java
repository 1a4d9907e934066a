// Stand-in for AndroidX ContextCompat (also named b0.a_2): colours and activity starts through the Context.
package helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContextHelper {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static class Starter {
        public static void startActivity(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
