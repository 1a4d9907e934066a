// Stand-in for the Play services client implementation: its handler runs tasks (message 1) and rethrows failures (message 2).
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ApiClientImpl {
    public final Handler handler;

    public ApiClientImpl(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    ((Runnable) message.obj).run();
                } else if (message.what == 2) {
                    throw (RuntimeException) message.obj;
                }
            }
        };
    }
}
