/*
 * Holds the application context process-wide: init sets it and helpers such as
 * MotoCore.startActivity read it. It is null until init runs.
 */
package com.garrovel.moto.motocore.component;

import android.content.Context;

public class LoginInfo {
    private static Context sAppContext;

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
