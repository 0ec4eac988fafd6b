// Stand-in for the AndroidAutoSize library (not served): screen density adaptation is left to the platform.
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSize {

    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
    }
}
