/*
 * Static helpers for starting an activity by its simple class name and for an event registry keyed
 * by key plus subKey. startActivity reads the app's declared activities through the package
 * manager, using the context kept by LoginInfo, so LoginInfo.init must run first.
 */
package com.garrovel.moto.motocore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.garrovel.moto.motocore.component.LoginInfo;
import com.garrovel.moto.motocore.interfaces.ITUINotification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MotoCore {
    private static final String TAG = MotoCore.class.getSimpleName();

    private static final Map<String, List<ITUINotification>> eventMap = new HashMap<>();

    /**
     * Starts the manifest activity whose class has the given simple name, with the bundle as extras.
     */
    public static void startActivity(String activityName, Bundle param) {
        Context context = LoginInfo.getAppContext();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                // Matching on "." plus the name means MainActivity matches com.x.MainActivity but
                // not com.x.OtherMainActivity. The first declared match wins.
                if (info.name.endsWith("." + activityName)) {
                    Intent intent = new Intent();
                    intent.setClassName(context, info.name);
                    intent.putExtras(param);
                    // NEW_TASK is needed because the application context, not an activity, starts
                    // the intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "startActivity: " + e.getMessage());
        }
        // Reached when the package lookup fails or when no declared activity matches; a successful
        // start returns earlier.
        Log.e(TAG, "startActivity: no activity named " + activityName);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        // Keys are joined by plain concatenation, so ("ab", "c") and ("a", "bc") share one list.
        List<ITUINotification> list = eventMap.get(key + subKey);
        if (list != null) {
            list.remove(notification);
        }
    }
}
