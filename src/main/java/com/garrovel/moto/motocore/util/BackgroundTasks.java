/*
 * Process-wide helper that runs work on the Android main thread, at once when already on it,
 * otherwise by posting.
 */
package com.garrovel.moto.motocore.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务
 */
public class BackgroundTasks {
    private static final BackgroundTasks instance = new BackgroundTasks();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns; from any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        // False means the runnable could not be queued, as Handler.postDelayed reports.
        return mHandler.postDelayed(r, delayMillis);
    }
}
