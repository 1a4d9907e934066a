// Stand-in for AndroidX AppCompat AlertDialog (b_2) and its builder (b_2.a_2), built on android.app.AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends AlertDialog {

    public b_2(Context context) {
        super(context);
    }

    /** What the builder collects: f message, g/h positive text and listener, i/j negative, k cancelable. */
    public static class AlertParams {
        public final Context context;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean k = true;

        public AlertParams(Context context) {
            this.context = context;
        }
    }

    public static class a_2 {
        public final AlertParams a;

        public a_2(Context context) {
            a = new AlertParams(context);
        }

        /** Builds the dialog from the collected parameters. */
        public b_2 a() {
            b_2 dialog = new b_2(a.context);
            dialog.setMessage(a.f);
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            }
            dialog.setCancelable(a.k);
            return dialog;
        }
    }
}
