// Stand-in for the Dexter permissions library: reports, on the main looper, whether the activity
// holds each asked permission; it shows no request to the user.
package com.karumi.dexter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class Dexter {
    private final Activity activity;
    private String[] permissions = new String[0];
    private MultiplePermissionsListener listener;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // The rationale callback is never called here, while real Dexter calls it before asking
        // again for permissions the user denied before.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPermissionsChecked(new MultiplePermissionsReport(denied));
            }
        });
    }
}
