/*
 * Shows a message dialog the user cannot cancel. A new worker thread then waits about a second,
 * dismisses the dialog and calls callback.showInterstitial on that same worker thread. Each call
 * to show builds its own dialog and thread.
 */
package adhelper;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a short "loading ad" dialog, then dismisses it and asks the callback to show the
 * interstitial. The callback runs on a worker thread, so it posts its work to the UI thread.
 */
public class AdShowHelper {

    public interface AdShowHelperCallback {
        void showInterstitial();
    }

    public final Activity activity;
    public final AdShowHelperCallback callback;

    public AdShowHelper(Activity activity, AdShowHelperCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Loading ad...")
                .setCancelable(false)
                .show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag. An interrupted wait falls through, so the
                    // dialog still closes and the callback still runs, only sooner.
                    Thread.currentThread().interrupt();
                }
                // Dialog.dismiss may be called from any thread; it posts to the dialog's own.
                dialog.dismiss();
                callback.showInterstitial();
            }
        }).start();
    }
}
